// Stand-in for Kotlin's File.copyTo: copies a file, making parent dirs.
package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import support.Streams;

public final class FileCopier {
    private FileCopier() {
    }

    public static File copy(File source, File target, boolean overwrite) throws IOException {
        if (target.exists() && !overwrite) {
            // A plain IOException here, while Kotlin throws FileAlreadyExistsException.
            throw new IOException("The target file already exists: " + target);
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            Streams.copy(in, out);
        }
        return target;
    }
}
