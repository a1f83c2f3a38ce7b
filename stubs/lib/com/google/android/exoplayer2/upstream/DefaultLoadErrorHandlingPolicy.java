// Stands in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy: the framework's player handles load errors itself.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
