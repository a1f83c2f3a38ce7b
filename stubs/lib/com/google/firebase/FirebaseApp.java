// Stands in for com.google.firebase.FirebaseApp (firebase-common): a plain stand-in, as push and
// analytics are here; initializing it only makes the one app instance.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
