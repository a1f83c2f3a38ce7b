/*
 * Retrofit request body for a file upload that streams the file in 4096-byte chunks and reports a
 * percentage to a ProgressListener before it writes each chunk.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword.UploadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

public class CountingTypedFile extends TypedFile {

    private final ProgressListener listener;

    public CountingTypedFile(String mimeType, File file, ProgressListener listener) {
        super(mimeType, file);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {

        // size of each chunk read from the file
        int bufferSize = 4096;

        FileInputStream in = new FileInputStream(super.file());


        long total = 0;
        try {
            int read;
            byte[] buffer = new byte[bufferSize];

            while ((read = in.read(buffer)) != -1) {
                total += read;

                // Share of the file length read so far, truncated and then lowered by 2. For a
                // 10000-byte file the first chunk gives 40.96, so 38 is reported, and the last
                // chunk gives 98, so 100 never appears. An empty file reports nothing.
                double result = (double) total / (double) super.file().length() * 100;
                int percentage = ((int) result) - 2;


                listener.onProgress(percentage);
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }


    }
}
