/*
 * Lets java.io file listings filter entries by handing each File to
 * SelectFileActivity.acceptSdFile.
 */
package com.cydario.main.ui.activity.p2p;

import java.io.File;
import java.io.FileFilter;

public final class SelectFileFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return SelectFileActivity.acceptSdFile(file);
    }
}
