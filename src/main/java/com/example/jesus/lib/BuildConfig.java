package com.example.jesus.lib;

public final class BuildConfig {
}
