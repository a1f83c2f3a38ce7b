/*
 * Shared base for fragments. A chain of showMessage overloads turns string resources into text and
 * fills in default flags, then hands the title, description, the SimType's title and a flag to
 * FavoriteHandler.saveFavorite. Permission results arriving in onRequestPermissionsResult are
 * forwarded to the overridable handlePermissionResult hook, and its IO and iText document
 * exceptions are caught and printed there. The other helpers read an "iph" string from the
 * fragment arguments or check whether the fragment is still attached to an activity.
 */
package ir.nortetec.ecareapp.Fragments;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.itextpdf.text.DocumentException;

import ir.nortetec.ecareapp.Handler.FavoriteHandler;
import ir.nortetec.ecareapp.Utils.SimType;

import java.io.IOException;

public abstract class BaseFragment extends Fragment {

    /**
     * Defaults to SimType.GENERAL and a false flag. Every int overload turns the resource id into
     * text through getResources, so the fragment must be attached to a context when it is called.
     */
    public void showMessage(int titleId, String desc) {
        showMessage(getResources().getString(titleId), desc, SimType.GENERAL, false);
    }

    public void showMessage(int tiltleId, String desc, boolean show) {
        showMessage(getResources().getString(tiltleId), desc, SimType.GENERAL, show);
    }

    public void showMessage(int titleId, String desc, SimType type) {
        showMessage(getResources().getString(titleId), desc, type, false);
    }

    public void showMessage(int titleId, String desc, SimType type, boolean goToSummary) {
        showMessage(getResources().getString(titleId), desc, type, goToSummary);
    }

    /**
     * All four other overloads end here, and the boolean reaches saveFavorite unchanged.
     */
    public void showMessage(String title, String desc, SimType type, boolean goToSummary) {
        FavoriteHandler.saveFavorite(getActivity(), title, desc, type.getTitle(),goToSummary);
    }

    /**
     * No-op hook that subclasses override to react to permission results. It may throw the two
     * checked exceptions that onRequestPermissionsResult catches and prints.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults) throws IOException, DocumentException {
    }

    // Returns true as soon as one of the given permissions is not granted
    public boolean hasPermissions(String[] params) {

        for (String param : params) {
            if (ContextCompat.checkSelfPermission(getContext(), param) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new Bundle holding only the "iph" string argument, or null when there are no
     * arguments or no "iph" entry.
     */
    public Bundle getIphBundle() {
        if (getArguments() != null && getArguments().get("iph") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("iph", getArguments().getString("iph"));
            return bundle;
        }
        return null;
    }

    /**
     * Parses the "iph" argument as a Uri and returns one query value. For a query part of id=5,
     * asking for "id" yields "5". A missing key, a missing "iph" entry or missing arguments all
     * yield null.
     */
    public String getIphQueryParam(String param) {
        if (getArguments() != null && getArguments().get("iph") != null) {
            Uri uri = Uri.parse(getArguments().getString("iph"));
            if (uri.getQueryParameter(param) != null) {
                return uri.getQueryParameter(param);
            }
        }
        return null;
    }

    protected boolean isFragmentActive() {
        return getActivity() != null && isAdded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            handlePermissionResult(requestCode, permissions, grantResults);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

}
