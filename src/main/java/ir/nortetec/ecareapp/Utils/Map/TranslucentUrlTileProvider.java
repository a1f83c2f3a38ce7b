/*
 * The map's tiles are served from a WMS address. getTile turns x, y and zoom into a bounding box,
 * fills urlFormat with it and downloads the image. It redraws the image onto a transparent bitmap
 * with an alpha derived from opacity and returns it as PNG. opacity is read per tile, so a change
 * affects only tiles produced afterwards.
 */
package ir.nortetec.ecareapp.Utils.Map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Tiles from a WMS server: the URL format's four %f take each tile's bounding box (min x, min y,
 * max x, max y in spherical-mercator metres, EPSG:900913); the images are drawn with the opacity set.
 */
public class TranslucentUrlTileProvider implements TileProvider {

    private static final double ORIGIN = 20037508.34789244;
    private static final int TILE_SIZE = 256;
    private final String urlFormat;
    private int opacity = 100;

    public TranslucentUrlTileProvider(String urlFormat) {
        this.urlFormat = urlFormat;
    }

    /** In percent: 100 opaque, 0 invisible. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // Tile y counts down from the north edge, so maxY subtracts. At zoom 1, x=1 and y=0 give
        // size ORIGIN and the box 0, 0, ORIGIN, ORIGIN, the north-east quarter.
        double size = 2 * ORIGIN / (1 << zoom);
        double minX = -ORIGIN + x * size;
        double maxY = ORIGIN - y * size;
        // Locale.US keeps a dot as the decimal separator whatever the device's locale.
        String url = String.format(Locale.US, urlFormat, minX, maxY - size, minX + size, maxY);
        try {
            byte[] data = download(url);
            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
            // NO_TILE tells the map there is no tile here, while the null returned on an
            // IOException tells it the tile is unavailable for now and may be requested again.
            if (image == null) return NO_TILE;
            Bitmap faded = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The arithmetic is integer: opacity 60 gives 60 * 255 / 100 = 153.
            paint.setAlpha(opacity * 255 / 100);
            new Canvas(faded).drawBitmap(image, 0, 0, paint);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG keeps the alpha channel the faded pixels depend on, and its quality argument is
            // ignored.
            faded.compress(Bitmap.CompressFormat.PNG, 100, png);
            return new Tile(TILE_SIZE, TILE_SIZE, png.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] download(String url) throws IOException {
        // getInputStream throws an IOException for an HTTP error status, which getTile turns into
        // a null tile.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
