// Stand-in for the device's face finder behind android.media.FaceDetector (its native fft_detect), as a Robolectric shadow, written from the app's callers.
package stubshadows;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * FaceDetector's own code runs (its size and array checks, the Face objects it hands back); only
 * the native search is replaced: every frame shows the number of faces last set, none at first.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {

    private static int faces;

    /** The number of faces that the following frames show. */
    public static void setFaces(int count) {
        faces = count;
    }

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        return faces;
    }

    @Resetter
    public static void reset() {
        faces = 0;
    }
}
