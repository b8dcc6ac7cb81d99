/*
 * A check step that throws FileNotFoundException unless AppUtils3 accepts the target file's
 * absolute path as a valid archive for the application; it is never optional.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 文件是否存在
 */
public class FileExistsCheck extends BaseCheck {
    @Override
    public void check() throws Exception {
        boolean valid = AppUtils3.isArchiveValid(AppUtils2.getApplication(), targetFile.getAbsolutePath());
        if (!valid) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isOptional() throws Exception {
        return false;
    }
}
