/*
 * Bottom sheet offering two image sources, camera or gallery. The caller supplies the request
 * codes as arguments, and setupDialog reads them. The chosen intent is started from the host
 * activity, so the result goes to that activity's onActivityResult under those codes. On API 23
 * and later each choice first checks WRITE_EXTERNAL_STORAGE, requests it if it is missing, and
 * runs the same choice again once it is granted.
 */
package ir.nortetec.ecareapp.Fragments.PublicFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.FileUtils;

import java.io.File;
import java.util.List;

public class ImageLoaderBottomSheetDialogFragment extends BottomSheetDialogFragment {


    /**
     * Read from the "cameraRequestCode" and "galleryRequestCode" arguments in setupDialog; an
     * absent key gives 0.
     */
    int cameraRequestCode;
    int galleryRequestCode;


    private void startGalleryPick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, galleryRequestCode);
    }

    private void startCameraCapture(Activity activity) {
        // The camera writes to a new path exposed through this package's ".provider" FileProvider
        // authority, and the plain path is also stored through Application.setLastValue.
        String photoUrl = FileUtils.createImageFilePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(photoUrl));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(intent, cameraRequestCode);

        // Write and read access to the URI is granted to every activity that can handle the
        // capture intent, found by querying the package manager with that same intent.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Application.setLastValue(photoUrl);
    }





    void chooseFromCamera() {
        // Requests 11 and 12 are matched in onRequestPermissionsResult, which calls this method
        // again when permission is granted; a denial starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        } else {
            startCameraCapture(getActivity());
        }
    }

    void chooseFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        } else {
            startGalleryPick(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request asks for one permission; other
        // request codes are ignored.
        switch (requestCode) {
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromCamera();
                }
                break;
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery();
                }
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated without a parent and becomes the dialog's content. Injection has to
        // happen here before any tap can reach chooseFromCamera or chooseFromGallery.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bottom_sheet_image_loader, null, false);
        ButterKnife.inject(ImageLoaderBottomSheetDialogFragment.this, view);

        cameraRequestCode = getArguments().getInt("cameraRequestCode");
        galleryRequestCode = getArguments().getInt("galleryRequestCode");


        dialog.setContentView(view);

    }
}
