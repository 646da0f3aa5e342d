/*
 * Backs an InputStreamWrapper with a file path. Each openStream call opens a new stream on the
 * path, which the caller must close. The size is read from the file system at call time, and
 * equality and hashing use only the path.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileInputStreamWrapper implements InputStreamWrapper {

    private static final long serialVersionUID = 563241597579946240L;

    private final String filePath;

    public FileInputStreamWrapper(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public InputStream openStream(Context context) throws FileNotFoundException {
        return new FileInputStream(filePath);
    }

    @Override
    public String getLabel() {
        return filePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileInputStreamWrapper that = (FileInputStreamWrapper) o;

        return !(filePath != null ? !filePath.equals(that.filePath) : that.filePath != null);
    }

    @Override
    public long getSize() {
        return new File(filePath).length();
    }

    @Override
    public int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }
}
