/*
 * Shows a club botanic garden result: a barcode image decoded from a Base64 argument, an
 * underlined title built from the name argument, and a description. It also lets the user save the
 * screen as a PDF. A tap goes through pdf or createPdf, which may first request write storage
 * permission. captureScreenshot then crops the window's drawing cache into a bitmap and hands it
 * to PdfCreateTask, which writes a numbered file under Ecare on external storage and then opens it
 * with a viewer. pdfReady is shared between the UI thread and the task's callbacks to block a
 * second capture while one is running. progressDialog is built in onViewCreated and must exist
 * before any task starts.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public class ClubBotanicGardenResultFragment extends BaseFragment implements DialogInterface.OnCancelListener {
    ImageView img_botanic_barcode;
    TextView text_botanic_barcode;
    SpinKitView progress_botanic_garden;
    NestedScrollView n_scroll_botanic_garden;
    TextView text_botanic_garden;
    /**
     * Inflated root, kept so captureScreenshot can reach the window's root view for the
     * screenshot.
     */
    private LinearLayout rootLayout;

    private ProgressDialog progressDialog;
    private PdfCreateTask pdfTask;
    /**
     * Gate for createPdf: cleared when a capture starts, and set again by the task's onPostExecute
     * or onCancelled.
     */
    private Boolean pdfReady = true;
    /**
     * Marks which step is waiting on a permission answer: 0 for creating the PDF, 1 for opening
     * it. handlePermissionResult resumes only step 0.
     */
    private int pendingStep;

    /**
     * Scales by densityDpi/160, so 60 dp at 320 dpi gives 120 px; pxToDp divides by the same
     * factor.
     */
    public static float dpToPx(float dp,Context context){
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    /**
     * The arguments are read back by key in onViewCreated and onResume: barcode is Base64 image
     * data, name is the title, and des is the description text.
     */
    public static ClubBotanicGardenResultFragment newInstance(String url,String titleText,String desc) {

        Bundle args = new Bundle();
        args.putString("barcode",url);
        args.putString("name",titleText);
        args.putString("des",desc);
        ClubBotanicGardenResultFragment fragment = new ClubBotanicGardenResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static float pxToDp(float px,Context context){
        float dp = px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return dp;
    }

    /**
     * Encodes the bytes as an iText image centred on the page. Exceptions from building or adding
     * the image are printed here and not passed on to the task.
     */
    private static void addImageToDocument(Document document, byte[] byteArray){
        Image image=null;
        try
        {
            image = Image.getInstance(byteArray);
            image.setAlignment(Element.ALIGN_CENTER);

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        try
        {
            document.add(image);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the path PdfCreateTask wrote to from the bare file name.
     */
    private void openPdf(String mFileName){
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ecare/" + mFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".file.provider", file);
            // The text after the last dot is the extension, so BotanicGarden(2).pdf yields pdf,
            // which maps to application/pdf.
            String extension = file.getPath().split("\\.")[file.getPath().split("\\.").length - 1];
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(photoURI,mime);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException evt) {
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_created));
            }
        }
        else {
            // Older versions accept a plain file URI with the PDF type set directly.
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(uri, "application/pdf");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_created));
            }
        }
    }

    /**
     * Runs on the UI thread. It grabs the whole window's drawing cache, resizes it according to
     * the screen-size class, and cuts a strip off the top and bottom before passing the bitmap to
     * a background task.
     */
    private void captureScreenshot() {
        //disable create button while creating pdf
        pdfReady = false;

        //show progress of screenshot capturing
        progress_botanic_garden.setVisibility(View.VISIBLE);

        Bitmap bitmap = null;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(getActivity(), "Environment.MEDIA_MOUNTED" + Environment.getExternalStorageState(), Toast.LENGTH_SHORT).show();
        }
        View view = rootLayout.getRootView();

        int smallBitmapWidth = (int) dpToPx(60,getContext());
        int smallBitmapHeight = (int) dpToPx(60,getContext());

        // The view's pixel size divided by densityDpi/160 becomes the target bitmap size. At 480
        // dpi a 1080×1920 view gives 360×640, so the scaled copy is smaller than the screen.
        int width = (int)pxToDp(view.getWidth(),getContext());
        int height = (int)pxToDp(view.getHeight(),getContext());

        view.setDrawingCacheEnabled(true);
        switch (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {

            // Extra-large screens are scaled to half the dp size, then cropped starting at row 90,
            // with 160 rows removed from the height.
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), (width / 2), height / 2, true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 90, (int) ((width / 2) ), (int) (height/2) - 160);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), (width), height, true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 80 + 80, (int) (width), (int) height - 280);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                // Normal screens choose the bottom trim by the dp height first, then by the raw
                // pixel height of the view.
                if (height > 650) {
                    bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 120, (int) width, (int) height - 230);
                } else {
                    // Example: a 1920-pixel view at 480 dpi gives height 640, which is not above
                    // 650. Because the raw height exceeds 1280, the crop keeps 460 rows starting
                    // at row 120, dropping 120 rows at the top and 60 at the bottom.
                    if (view.getHeight() > 1280)
                    {
                        bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 120, (int) width, (int) height - 180);
                    }
                    if (view.getHeight() > 1000 && view.getHeight() <= 1280)
                    {
                        bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 120, (int) width, (int) height - 220);
                    }
                    if (view.getHeight() < 1000) {
                        bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 120, (int) width, (int) height - 190);
                    }
                }
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 120, (int) width, (int) height - 160);
                break;
            default:
                bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, true);
                bitmap = Bitmap.createBitmap(bitmap, 0, 80 + 40, (int) width, (int) height - 180);
                break;
        }
        // The cache was needed only for the reads above, so it is switched off again once the
        // bitmap is copied.
        view.setDrawingCacheEnabled(false);

        // The bitmap travels through the constructor. execute is called with no arguments, so
        // doInBackground works from the field rather than its bitmaps parameter.
        pdfTask = new PdfCreateTask(bitmap);
        pdfTask.execute();
        // The spinner is hidden as soon as the task is started. From here progressDialog, shown in
        // onPreExecute, covers the background work.
        progress_botanic_garden.setVisibility(View.GONE);
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues to createPdf only when the request code is 1, write storage is the first
        // permission, its result is 0 (granted), and step 0 was pending.
        if (requestCode == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == 0 && pendingStep == 0)
            createPdf();
    }

    /**
     * Does nothing while pdfReady is false, so taps during a capture don't start a second one.
     */
    void createPdf(){
        if(pdfReady) {
            if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                pendingStep = 0;
            }
            else
                captureScreenshot();
        }
    }

    /**
     * Bound to the PDF image. It runs the same permission check as createPdf before delegating to
     * it, and leaves the pdfReady test to createPdf.
     */
    void pdf(){
        if(hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            pendingStep = 0;
        }
        else
            createPdf();
    }

    /**
     * Called when the user backs out of progressDialog. The running task is cancelled, which leads
     * to onCancelled resetting pdfReady.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if(pdfTask != null){
            pdfTask.cancel(true);
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a LinearLayout for this cast to succeed. Injection happens
        // right after inflation, so the view fields are set before onViewCreated uses them.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_botanic_garden_result, container, false);
        ButterKnife.inject(this, rootLayout);
        // Forced left-to-right, so the layout, and therefore the captured PDF, is not mirrored
        // under right-to-left locales.
        ViewCompat.setLayoutDirection(rootLayout, ViewCompat.LAYOUT_DIRECTION_LTR);
        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels any running PDF task and closes its dialog.
        if(pdfTask != null){
            pdfTask.cancel(true);
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The barcode is decoded again on every resume, so the image is set each time the fragment
        // comes back to the foreground.
        if (getArguments().getString("barcode") != null) {
            byte[] decodedString = Base64.decode(getArguments().getString("barcode"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            img_botanic_barcode.setImageBitmap(decodedByte);
        }
    }

    private class PdfCreateTask extends AsyncTask<Bitmap, Void, Boolean> {

        Bitmap bitmap;
        String fileName;

        public PdfCreateTask(Bitmap bitmap){
            this.bitmap = bitmap;
        }

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ecare");
            if(!sd.exists()){
                sd.mkdir();
            }
            fileName = "BotanicGarden.pdf";
            File dest = new File(sd, fileName);
            int i = 0;
            while(dest.exists()){
                i++;
                fileName = "BotanicGarden(" + i + ").pdf";
                dest = new File(sd, fileName);
            }
            try {
                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(dest));
                document.open();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the resulting bytes are
                // what iText reads as the image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                addImageToDocument(document, byteArray);

                document.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            pdfReady = true;
            if(progressDialog.isShowing())
                progressDialog.dismiss();
            if(!result)
                ResultDialog.showInfo(getContext(), Application.getInstance().getString(R.string.general_pdf_failed));
            else {
                if (hasPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 7);
                    pendingStep = 1;
                }
                else
                    openPdf(fileName);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pdfReady = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an AppCompatActivity with a support action bar. The title is cleared
        // and a custom up indicator is shown.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        // Cancelable, so the back button dismisses it and routes to onCancel, which stops the
        // task.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);

        if (getArguments().getString("barcode") != null) {
            byte[] decodedString = Base64.decode(getArguments().getString("barcode"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            img_botanic_barcode.setImageBitmap(decodedByte);
        }

        text_botanic_garden.setText(getArguments().getString("des"));
        // The name is wrapped in quotes with a space on each side, so Rose becomes  "Rose" . The
        // whole span, spaces and quotes included, is underlined and placed between the two string
        // resources.
        String titleText = " \"" + getArguments().getString("name") + "\" ";
        SpannableStringBuilder str = new SpannableStringBuilder(titleText);
        str.setSpan(new UnderlineSpan(), 0, titleText.length(), 0);
        text_botanic_barcode.setText(TextUtils.concat(getString(R.string.botanical_garden_1), str, getString(R.string.botanical_garden_3)));
        // onViewCreated runs before onResume, so the trackScreen call there sees this value.
        Application.setRbtSelection("subClub_botanicGarden_result_Fragment");
    }
}
