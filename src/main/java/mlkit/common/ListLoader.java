package mlkit.common;

import com.google.mlkit.common.MlKitException;

import image.InputImage;

import java.util.List;

import menu.CoverPagerAdapter;

/**
 * Turns one input image into a list of results and may throw MlKitException.
 */
public abstract class ListLoader extends CoverPagerAdapter {

    /**
     * Processes the given image.
     *
     * @param inputImage the input image
     * @return the results for the image
     */
    public abstract List fetchList(InputImage inputImage) throws MlKitException;
}
