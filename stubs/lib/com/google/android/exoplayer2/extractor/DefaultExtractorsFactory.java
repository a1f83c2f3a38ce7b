// Stands in for ExoPlayer 2.11's DefaultExtractorsFactory: the framework's player reads the container itself.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
