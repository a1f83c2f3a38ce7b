/*
 * Receives upload progress values from CountingTypedFile.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword.UploadCallback;

public interface ProgressListener {

    void onProgress(long progress);
}
