package app.texture;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamCopier {

    public interface CopyCancelCheck {
    }

    // Stops only when the request no longer wants data and less than 75% has been copied, or the
    // stream gave no size (available() is 0, as network streams often report), so no share is known.
    public static boolean shouldAbort(CopyCancelCheck copyCancelCheck, int current, int total) {
        if (copyCancelCheck != null) {
            ImageRequest request = (ImageRequest) copyCancelCheck;
            boolean keepCopying = !request.cancelled && !request.isCancelled() && !request.isComplete();
            // Integer division rounds down, so 74.9% counts as 74 and aborts. For example, 16,000
            // of 32,000 bytes (50%) aborts, while 24,000 of 32,000 (75%) keeps copying.
            if (!keepCopying && (total <= 0 || current * 100 / total < 75)) {
                return true;
            }
        }
        return false;
    }

    public static boolean copy(InputStream inputStream, BufferedOutputStream bufferedOutputStream, CopyCancelCheck copyCancelCheck) throws IOException {
        int total = inputStream.available();
        byte[] buffer = new byte[32768];
        int current = 0;
        // A request that no longer wants data stops before anything is read.
        if (shouldAbort(copyCancelCheck, 0, total)) {
            return false;
        }
        while (true) {
            int read = inputStream.read(buffer, 0, 32768);
            if (read == -1) {
                break;
            }
            bufferedOutputStream.write(buffer, 0, read);
            current += read;
            if (shouldAbort(copyCancelCheck, current, total)) {
                // Returns false without flushing, so bytes still in the buffer are never written.
                return false;
            }
        }
        bufferedOutputStream.flush();
        return true;
    }
}
