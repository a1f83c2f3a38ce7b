/*
 * Bottom-sheet screen where the user either picks a saved bank card or types a new card number for
 * payment. When the view is created it fetches the user's cards through the card repository. It
 * then decrypts each card's Base64-encoded, AES-encrypted number and expiry with a key kept in
 * preferences, and appends the results to both cardsList and the adapter's list in the same order.
 * A tap on a saved card arrives through onActivate with its list position, fills the input field
 * and reports the card to the payment fragment. A typed number is checked, stripped of spaces and
 * reported with position -1, while the text watcher shows a bank logo and enables confirmation
 * once a full formatted number is present.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult;
import ir.nortetec.ecareapp.ui.adapter.payment_adapters.CardNumbersAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.BankCardEditText;
import ir.nortetec.ecareapp.ui.widgets.CustomRecyclerViewHeightSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.CardRepository;
import ir.nortetec.ecareapp.data.api.CardsOnSubscribe;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.data.model.payment.BankInfo;
import ir.nortetec.ecareapp.ui.listener.CardSelectionListener;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Acts as its own click, text-change and list-activation listener; the adapter receives this
 * fragment in its constructor, which is how row taps reach onActivate.
 */
public class CardNumbersFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener,
        ActivationListener, TextWatcher {

    public static final String TAG = CardNumbersFragment.class.getName();

    @BindView(R.id.bank_iv_card_numbers_fragment)
    public ImageView bankLogoIv;
    @BindView(R.id.confirm_btn_card_numbers_fragment)
    public Button confirmBtn;
    @BindView(R.id.cards_et_card_numbers_fragment)
    public BankCardEditText editText;
    @BindView(R.id.rv_card_numbers_fragment)
    public CustomRecyclerViewHeightSpec recyclerView;
    @BindView(R.id.loading_sv_card_numbers_fragment)
    public SpinKitView loading;
    @BindView(R.id.linear_ll_card_numbers_fragment)
    public LinearLayout linearLayout;


    /**
     * Set from outside; onActivate and the confirm path cast it to PaymentGateWayFragment, so any
     * other implementation throws ClassCastException there.
     */
    public CardSelectionListener<ListOfCardsResult.Result.Cards> paymentListener;
    /**
     * Holds the card request's observer so onDestroyView can cancel it before the bound views are
     * released.
     */
    public CompositeDisposable disposables;

    public CardNumbersAdapter adapter;
    public Unbinder unbinder;
    /**
     * Kept in the same order as adapter.cards, since decryptCards appends the same batch to both;
     * onActivate reads this list with the adapter's position, so the two must stay aligned.
     */
    public ArrayList<ListOfCardsResult.Result.Cards> cardsList;
    /**
     * Starts as an empty card and receives a pan only when a typed number is confirmed.
     */
    public ListOfCardsResult.Result.Cards selectedCard;

    public CardNumbersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_numbers, container, false);
        // Pan mode keeps the focused card field visible above the soft keyboard by shifting the
        // window rather than resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // These must exist before loadCards runs, because its observer is added to disposables and
        // decryptCards appends to cardsList and adapter.cards.
        disposables = new CompositeDisposable();
        cardsList = new ArrayList<>();
        selectedCard = new ListOfCardsResult.Result.Cards();
        adapter = new CardNumbersAdapter(this, getContext());

        loadCards();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // a new card number is typed in: the saved cards make room
            if (hasFocus) recyclerView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending request here keeps onSuccess or onError from touching views that
        // are unbound on the next step.
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({
            R.id.scan_card_ll_card_number_fragment,
            R.id.confirm_btn_card_numbers_fragment,
            R.id.cards_et_card_numbers_fragment,
            R.id.close_bottom_sheet_card_number_fragment,
    })
    @Override
    public void onClick(View view) {
        // Every bound click is logged first, using the view's resource entry name together with
        // this class's TAG.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        switch (view.getId()) {
            case R.id.scan_card_ll_card_number_fragment:
                break;
            case R.id.confirm_btn_card_numbers_fragment:
                // A complete number is shown as four groups of four digits with single spaces, 19
                // characters, so anything of 18 or fewer is rejected before the checksum test.
                if (editText.getText().length() > 18) {
                    if (AppUtils.isValidCardNumber(editText.getText().toString().replace(" ", ""))) {
                        // Each deletion shifts the later characters left by one, so the spaces at
                        // 4, 9 and 14 are removed at 4, 8 and 12: "1234 5678 9012 3456" becomes
                        // "1234567890123456".
                        selectedCard.setPan(new StringBuilder(editText.getText().toString()).deleteCharAt(4).deleteCharAt(8)
                                .deleteCharAt(12).toString());
                        ((PaymentGateWayFragment) paymentListener).onCardSelected(selectedCard, -1);
                        hideKeyboard(requireContext(),view);
                        // Popping the back stack closes this sheet after the card has been handed
                        // over.
                        requireActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        showErrorSnackbar(getString(R.string.enter_valid_card_number));
                        hideKeyboard(getContext(),view);
                    }
                } else {
                    showErrorSnackbar(getString(R.string.enter_valid_card_number));
                    hideKeyboard(getContext(),view);
                }
                break;
            case R.id.cards_et_card_numbers_fragment:
                break;
            case R.id.close_bottom_sheet_card_number_fragment:
                // Closing is left to the base sheet's click handling.
                super.onClick(view);
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivate(Object object, Object integer) {
        // A saved card is accepted without the length and checksum tests applied to typed numbers.
        confirmBtn.setEnabled(true);
        // integer is the tapped row's position in cardsList, and the pan must have at least 12
        // characters or substring throws. A space is put back after every fourth digit, the
        // reverse of the confirm path: "1234567890123456" becomes "1234 5678 9012 3456". Setting
        // the text also runs afterTextChanged, which updates the bank logo.
        editText.setText(new StringBuilder().append(cardsList.get((Integer) integer).getPan().substring(0, 4)).append(" ").append(cardsList.get((Integer) integer).getPan().substring(4, 8)).append(" ").append(cardsList.get((Integer) integer).getPan().substring(8, 12)).append(" ").append(cardsList.get((Integer) integer).getPan().substring(12)));
        ((PaymentGateWayFragment) paymentListener).onCardSelected(((ListOfCardsResult.Result.Cards) object), (int) integer);
        super.onClick(confirmBtn);
        hideKeyboard(getContext(),editText);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    /**
     * Builds the card request from CardsOnSubscribe, subscribes on the io scheduler, hands errors
     * to ProfileMapper through onErrorResumeNext and wraps the chain with the CommonUtils helpers
     * before subscribing. It must run after onViewCreated has created disposables, cardsList and
     * the adapter.
     */
    public final void loadCards() {
        CompositeDisposable disposables = this.disposables;
        CardRepository repository = DataManager.getInstance().getCardRepository();
        Single single = Single.create(new CardsOnSubscribe(repository));
        Scheduler io = Schedulers.io();
        Single request = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(single.subscribeOn(io), io).onErrorResumeNext(new ProfileMapper(repository)));
        DisposableSingleObserver<ListOfCardsResult> observer = new DisposableSingleObserver<ListOfCardsResult>() {
            @Override
            public void onSuccess(ListOfCardsResult response) {
                String message = "getListOfCards : onSuccess : cards :" + response
                        .getResult()
                        .getCards();
                try {
                    // decryptCards receives a copy of the server list; if any card fails to decode
                    // or decrypt, nothing is added and the sheet is shown with the lists as they
                    // were.
                    decryptCards(CardNumbersFragment.this, new ArrayList<>(response.getResult().getCards()));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                    showCardList();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.toString();
                e.printStackTrace();
                showError(e);
                // After a failed request the loading spinner is still replaced by the content,
                // with the saved-card list hidden while cardsList is empty.
                showCardList();

            }
        };
        request.subscribe(observer);
        // Registering the observer lets onDestroyView dispose it.
        disposables.add(observer);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String message = "afterTextChanged: s " + s;
        // Seven characters cover the first six digits plus the space after the fourth, e.g. "1234
        // 56" loses index 4 and becomes "123456" for BankInfo.
        if (s.toString().length() >= 7) {
            StringBuilder stringBuilder = new StringBuilder(s.toString().substring(0, 7));
            stringBuilder.deleteCharAt(4);
            String builderMessage = "afterTextChanged: string builder : " + stringBuilder;
            BankInfo bankInfo = new BankInfo(stringBuilder.toString(), getContext());
            bankLogoIv.setVisibility(View.VISIBLE);
            bankLogoIv.setImageResource(bankInfo.getLogo());
            // Re-checked on every edit, so deleting one digit from a full 19-character number
            // disables confirmation again.
            confirmBtn.setEnabled(s.toString().length() > 18);
        } else {
            bankLogoIv.setVisibility(View.GONE);
        }
    }

    /**
     * Decrypts every card with one AES/CBC/PKCS5Padding cipher; doFinal returns the cipher to its
     * initialised state, so the same key and IV serve each pan and expiry in turn. The key is the
     * Base64 value stored under SHARED_SECRET_KEY.
     */
    public static void decryptCards(CardNumbersFragment fragment, ArrayList<ListOfCardsResult.Result.Cards> cards) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        for (int i = 0; i < iv.length - 1; i++) {
            iv[i] = 0;
        }
        String shared_secret_base64 = PreferenceStore.getString(fragment.getContext().getApplicationContext(),
                PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, "");
        SecretKeySpec key = new SecretKeySpec(Base64.decode(shared_secret_base64, Base64.NO_WRAP), "AES");

        String ivstring = new String(iv);
        IvParameterSpec ivspec = new IvParameterSpec(iv);


        cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
        // Results collect in temp and reach the fragment only after the whole loop, so an
        // exception on any card leaves cardsList and the adapter unchanged.
        ArrayList<ListOfCardsResult.Result.Cards> temp = new ArrayList<>();
        for (ListOfCardsResult.Result.Cards cards1 :
                cards) {

            // Both fields arrive as Base64 text of the ciphertext and are decoded without line
            // wrapping before decryption.
            byte[] cardPanAes = Base64.decode(cards1.getPan().getBytes(), Base64.NO_WRAP);
            byte[] cardExpiryAes = Base64.decode(cards1.getExpiry().getBytes(), Base64.NO_WRAP);

            byte[] cardPanByte = cipher.doFinal(cardPanAes);
            byte[] cardExpiryByte = cipher.doFinal(cardExpiryAes);

            // The new card carries only the decrypted pan and expiry, an empty alias and the
            // original id; no other field of the server card is copied.
            ListOfCardsResult.Result.Cards result = new ListOfCardsResult.Result.Cards();
            StringBuilder a =  new StringBuilder();
            for (int i = 0; i < cardExpiryByte.length ; i++) {
                byte b = cardExpiryByte[i];
                a.append(cardExpiryByte[i]);
            }
            String message = "decryptCards:  a : " + a;
            String cardExpiry = new String(cardExpiryByte);

            result.setPan(new String(cardPanByte));
            result.setExpiry(cardExpiry);
            result.setAlias("");
            result.setId(cards1.getId());
            temp.add(result);
            String decryptedPan = new String(cardPanByte);

        }
        // The same batch goes to cardsList and adapter.cards, keeping positions aligned for
        // onActivate; notifyDataSetChanged then redraws the rows.
        fragment.cardsList.addAll(temp);
        int size = temp.size();
        fragment.adapter.cards.addAll(temp);
        fragment.showCardList();
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Called on success and on both failure paths, so the loading spinner always gives way to the
     * content.
     */
    public final void showCardList() {
        // Posted to the list view so the change runs on its UI thread; the list stays hidden when
        // no cards were loaded.
        recyclerView.post(() -> recyclerView.setVisibility(cardsList.isEmpty() ? View.GONE : View.VISIBLE));
        loading.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

}
