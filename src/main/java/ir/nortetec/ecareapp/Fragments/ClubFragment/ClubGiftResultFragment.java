/*
 * Shows the result of redeeming a club gift, fetched from a REST service, either as a list of
 * codes or as one or two barcode images, and can export the barcode card to a PDF in external
 * storage. onViewCreated reads the key argument set by newInstance and calls loadGiftResult, whose
 * callback picks showCodeView or showBarcodeView from the response's view type. The save button
 * captures the barcode card as a bitmap in saveBarcodeAsPdf, PdfSaveTask writes it to a numbered
 * file on a background thread, and its completion opens the file through openPdf. Permission
 * prompts re-enter this path through handlePermissionResult, with request code 1 for saving and 7
 * for opening.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Adapter.ClubGiftCodeAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubGiftResultFragment extends BaseFragment {

    /**
     * Views are assigned by the generated injector in onCreateView; these five belong to the code
     * view card.
     */
    CardView codeCard;
    ImageButton codeHeaderButton;
    TextView codeTitle;
    RecyclerView codeList;
    TextView codeDescription;


    /**
     * Barcode card views; barcodeImage2 is only made visible when the response holds a second
     * barcode.
     */
    CardView barcodeCard;
    ImageButton barcodeHeaderButton;
    TextView barcodeTitle;
    TextView barcodeActionDesc;
    ImageButton savePdfButton;
    ImageView barcodeImage1;
    ImageView barcodeImage2;
    /**
     * Kept so onPause can mark the pending request as cancelled.
     */
    private RetrofitCancelCallBack callBack;
    private PdfSaveTask pdfSaveTask;
    /**
     * Written by PdfSaveTask on its background thread and read afterwards by onPostExecute and by
     * the permission result path to open the same file.
     */
    String pdfFileName;

    /**
     * Set to false when a save starts and back to true when the task finishes or is cancelled;
     * save clicks in between are ignored.
     */
    private Boolean saveEnabled = true;

    /**
     * Multiplies by densityDpi / 160; at 480 dpi the factor is 3, so 60 dp becomes 180 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of dpToPx: at 480 dpi a 1080 px width becomes 360.
     */
    public static float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Exceptions from building or adding the image are printed and not rethrown, so the caller
     * still reports success.
     */
    private static void addImageToDocument(Document doc, byte[] bytes) {
        Image img = null;
        try {
            img = Image.getInstance(bytes);
            img.setAlignment(Image.ALIGN_CENTER);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            doc.add((Element) img);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each barcode list entry is a Base64-encoded image that is decoded into a bitmap; the list
     * must hold at least one entry, since get(0) is read unconditionally.
     */
    private void showBarcodeView(DataModel model) {
        barcodeCard.setVisibility(View.VISIBLE);
        codeCard.setVisibility(View.GONE);

        Picasso.get().load(model.getGiftImageUrl())
                .into(barcodeHeaderButton);
        barcodeTitle.setText(model.getGiftTextDescription());
        barcodeActionDesc.setText(model.getGiftTextAction());

        byte[] imageAsBytes = Base64.decode(model.getBarcode().get(0), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        barcodeImage1.setImageBitmap(bitmap);
        if (model.getBarcode().size() > 1) {
            byte[] imageAsBytes2 = Base64.decode(model.getBarcode().get(1), Base64.DEFAULT);
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(imageAsBytes2, 0, imageAsBytes2.length);
            barcodeImage2.setVisibility(View.VISIBLE);
            barcodeImage2.setImageBitmap(bitmap2);
        }

        // When hasPermissions returns true, write permission is requested with code 1, and
        // handlePermissionResult calls saveBarcodeAsPdf once it is granted; otherwise the save
        // starts at once.
        savePdfButton.setOnClickListener(v -> {
            if (saveEnabled) {
                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                else
                    saveBarcodeAsPdf();
            }
        });
    }

    /**
     * Only sets the code card visible; the barcode card's visibility is left as the layout defines
     * it.
     */
    private void showCodeView(DataModel model) {
        codeCard.setVisibility(View.VISIBLE);
        Picasso.get().load(model.getGiftImageUrl())
                .into(codeHeaderButton);
        codeTitle.setText(model.getGiftTextDescription());
        codeDescription.setText(model.getGiftTextAction());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        codeList.setLayoutManager(manager);
        ClubGiftCodeAdapter adapter = new ClubGiftCodeAdapter(model.getCodes());
        codeList.setAdapter(adapter);
    }

    /**
     * The key stored here is read back in onViewCreated and sent as the gift key of the request.
     */
    public static ClubGiftResultFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        ClubGiftResultFragment fragment = new ClubGiftResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void saveBarcodeAsPdf() {
        // Blocks further save clicks until PdfSaveTask finishes or is cancelled.
        saveEnabled = false;

        Bitmap bitmap = null;

        String state = Environment.getExternalStorageState();
        // An unmounted storage state only produces a toast; the capture still continues.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(getActivity(), "Environment.MEDIA_MOUNTED" + state, Toast.LENGTH_SHORT).show();
        }

        final View rootView = barcodeCard;
        dpToPx(60, getContext());
        dpToPx(60, getContext());
        // The card's pixel size is divided by the density factor, and the capture is scaled down
        // to that size; at factor 3 a 1080 x 1500 px card gives 360 x 500.
        int newWidth = (int) pxToDp(rootView.getWidth(), getContext());
        int newHeight = (int) pxToDp(rootView.getHeight(), getContext());

        // With the drawing cache enabled, getDrawingCache returns a bitmap rendering of the card
        // for the scaling below.
        rootView.setDrawingCacheEnabled(true);


        Bitmap resized;
        // The screen size bucket decides how much of the scaled capture is kept; createBitmap with
        // origin 0,0 keeps the top rows and drops the rest.
        switch (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                // on a large screen device ...
                resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                // Drops 280 rows from the bottom: 500 becomes 220. A scaled height of 280 or less
                // gives a non-positive height, which createBitmap rejects with an exception.
                newHeight -= 280;
                bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                // Every normal-size branch scales without cropping. A card exactly 1000 px tall
                // falls into none of the three inner checks, so bitmap stays null and the PDF task
                // reports failure.
                if (newHeight > 650) {
                    resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                    bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);
                } else {
                    if (rootView.getHeight() > 1280) {
                        resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                        bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);

                    }
                    if (rootView.getHeight() > 1000 && rootView.getHeight() <= 1280) {
                        resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                        bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);

                    }
                    if (rootView.getHeight() < 1000) {
                        resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                        bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);
                    }
                }
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                // on a small screen device ...
                resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                // on a xlarge screen device ...
                resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth / 2, newHeight / 2, true);
                newHeight = (newHeight / 2) - 160;
                bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth / 2, newHeight);
                break;
            default:
                // Screen sizes outside the four buckets scale fully and drop 180 rows from the
                // bottom.
                resized = Bitmap.createScaledBitmap(rootView.getDrawingCache(), newWidth, newHeight, true);
                newHeight -= 180;
                bitmap = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight);
                break;
        }


        rootView.setDrawingCacheEnabled(false);
        // Stored in a field so onDestroyView can cancel it; the bitmap travels through the
        // constructor, not through execute parameters.
        pdfSaveTask = new PdfSaveTask(bitmap);
        pdfSaveTask.execute();
    }

    /**
     * doInBackground runs off the UI thread and writes the file; onPostExecute and onCancelled run
     * on the UI thread and re-enable saving.
     */
    private class PdfSaveTask extends AsyncTask<Bitmap, Void, Boolean> {
        Bitmap bitmap;

        public PdfSaveTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // The result of mkdir is not checked; if the folder cannot be made, opening the output
            // stream throws and the task returns false.
            File pdfFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Ecare");
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
            }
            // Picks the first name not yet taken: if the base name and the (1) name exist, the
            // loop ends on (2).
            int n = 0;

            pdfFileName = "BotanicGarden.pdf";
            File myFile = new File(pdfFolder, pdfFileName);
            while (myFile.exists()) {
                n++;
                pdfFileName = "BotanicGarden(" + n + ").pdf";
                myFile = new File(pdfFolder, pdfFileName);
            }

            try {
                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(myFile));
                document.open();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value has no effect and the page image matches
                // the captured bitmap.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                addImageToDocument(document, stream.toByteArray());


                // Closing the document finishes writing the PDF to the file.
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            saveEnabled = true;
            if (!success) {
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_failed));
            } else {
                // Uses the same hasPermissions check as the save click; a grant for request code 7
                // opens the file through handlePermissionResult.
                if (hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7);
                } else
                    openPdf(pdfFileName);
            }
        }

        /**
         * After cancel, onPostExecute is not called, so the flag is reset here instead.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            saveEnabled = true;
        }
    }

    private void openPdf(String pdfFileName) {
        // Rebuilds the path from the same folder and name that PdfSaveTask used.
        File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Ecare" + "/" + pdfFileName);
        // From API 24, file URIs cannot be passed to other apps, so a FileProvider content URI is
        // built from the package name plus ".file.provider", and the grant flags let the viewer
        // open it.
        if (Build.VERSION.SDK_INT >= 24) {

            Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".file.provider", pdfFile);
            // Takes the text after the last dot of the path as the extension, e.g.
            // ".../Ecare/name(2).pdf" gives pdf and so the PDF MIME type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfFile.getPath().split("\\.")[pdfFile.getPath().split("\\.").length - 1]);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, mimeType);

            pdfIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_created));
            }
        } else {
            // Older versions accept a plain file URI, with the PDF MIME type set directly.
            Uri path = Uri.fromFile(pdfFile);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfIntent.setDataAndType(path, "application/pdf");
            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_created));
            }
        }
    }

    /**
     * Only the first grant result is checked; a denial or any other request code does nothing.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    saveBarcodeAsPdf();
                    break;
                case 7:
                    openPdf(pdfFileName);
                    break;
            }
        }
    }

    public void loadGiftResult(String cusType, String msisdn, String msisdnType, String giftKey) {
        // The callback is kept in a field before the request is sent, so onPause can cancel it
        // while the response is pending.
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decrypResultModel, Response response) {
                // Return code "0" is success; a view type matching neither name shows neither
                // card.
                switch (decrypResultModel.getReturnCode()) {
                    case "0": {
                        if (decrypResultModel.getData().getResponseViewType().equals("codeView"))
                            showCodeView(decrypResultModel.getData());
                        else if (decrypResultModel.getData().getResponseViewType().equals("barcodeView"))
                            showBarcodeView(decrypResultModel.getData());
                        break;
                    }
                    // session no longer authorized
                    case "-614":
                    // Both codes log the user out, passing the server message.
                    case "-641": {
                        Application.logoutAndRedirect(decrypResultModel.getMessage());
                        break;
                    }
                    // Any other return code shows the server message and goes to the same page as
                    // backToClubMainPage.
                    default: {
                        ResultDialog.showInfo(getActivity(), decrypResultModel.getMessage());
                        DrawerMainPageFragment.showPage(33, null);
                        break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // Network and conversion failures go to the shared ErrorHandle.
                new ErrorHandle().handleError(retrofitError);
            }
        };

        // The request sends the user type, phone number and operator name read from Application,
        // the fixed value "5" and the gift key.
        Application.getRestClient().getClubService().getClubPackageActivationInfo(Application.getUserType(),
                Application.getPhoneNumber(),
                Application.getOperatorName(),
                "5",
                giftKey,
                callBack);
    }

    /**
     * Package-private so the generated injector's back button listeners can call it.
     */
    void backToClubMainPage() {
        DrawerMainPageFragment.showPage(33, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_gift_result, container, false);
        // The views must be injected before onViewCreated runs, because the response handlers
        // write into them.
        ButterKnife.inject(this, rootView);
        // Forces left-to-right layout for this screen whatever the locale's direction.
        ViewCompat.setLayoutDirection(rootView, ViewCompat.LAYOUT_DIRECTION_LTR);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags the pending request's callback as cancelled when the fragment pauses.
        if (callBack != null)
            callBack.setCancelled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onDestroyView() {
        // cancel(false) lets the file write finish but replaces onPostExecute with onCancelled, so
        // saving is re-enabled without opening the file.
        if (pdfSaveTask != null)
            pdfSaveTask.cancel(false);
        super.onDestroyView();
    }

    @TargetApi(16)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is an AppCompatActivity with a support action bar.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        String cusType = Application.getUserType();
        String msisdn = Application.getPhoneNumber();
        String msisdnType = Application.getOperatorName();
        // onResume, which runs after this, passes the stored selection to trackScreen, so this
        // name is what gets tracked.
        Application.setRbtSelection("ClubGiftResultFragment");
        // Without a key no request is sent and both cards keep their layout defaults.
        if (getArguments().getString("key") != null)
            loadGiftResult(cusType, msisdn, msisdnType, getArguments().getString("key"));
    }
}
