package support;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.FileDescriptor;

/**
 * Robolectric leaves libcore's native dup() unimplemented (it answers null), so
 * android.media.ExifInterface(FileDescriptor), which HistoryRemarkActivity reads a picked
 * picture's orientation with, fails. This shadow answers dup() with the same descriptor; the rest
 * is Robolectric's ShadowLinux. Use with @Config(shadows = RemarkPictureLinux.class).
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class RemarkPictureLinux extends ShadowLinux {
    @Implementation
    protected FileDescriptor dup(FileDescriptor fd) {
        return fd;
    }
}
