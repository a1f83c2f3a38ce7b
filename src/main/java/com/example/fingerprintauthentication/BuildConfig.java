package com.example.fingerprintauthentication;

public final class BuildConfig {
}
