// Stands in for the ProgressView library's progress listener (served by no registry).
package com.skydoves.progressview;

public interface OnProgressChangeListener {
    void onChange(float progress);
}
