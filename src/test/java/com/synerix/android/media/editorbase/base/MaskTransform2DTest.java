/*
 * Checks that the mask model classes carry the engine's mask data there and back. MaskTransform2D
 * keeps scale, translation and rotation through syncFrom, deepCopy and syncTo, and syncFrom(null)
 * zeroes it. MaskRegionInfo keeps an ellipse region's shape in a copy. MaskData and MaskInfo both
 * write a mask of two regions back with each region's type, in the same order.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertEquals;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;

import org.junit.Test;

public class MaskTransform2DTest {

    @Test
    public void maskPlacementReadFromTheEngineIsWrittenBackUnchanged() {
        NvsMaskRegionInfo.Transform2D placed = new NvsMaskRegionInfo.Transform2D();
        placed.setScale(new NvsPosition2D(2f, 1.5f));
        placed.setTranslation(new NvsPosition2D(0.1f, -0.2f));
        placed.setRotation(45f);

        MaskTransform2D saved = new MaskTransform2D();
        saved.syncFrom(placed);
        NvsMaskRegionInfo.Transform2D restored = new NvsMaskRegionInfo.Transform2D();
        // The write goes through a deepCopy, so each field must survive the copy as well as the
        // read.
        saved.deepCopy().syncTo(restored);

        assertEquals(2f, restored.getScale().x, 0f);
        assertEquals(1.5f, restored.getScale().y, 0f);
        // The translation y of -0.2 comes back with its sign kept.
        assertEquals(-0.2f, restored.getTranslation().y, 0f);
        assertEquals(45f, restored.getRotation(), 0f);
    }

    @Test
    public void readingNoTransformResetsThePlacement() {
        MaskTransform2D saved = new MaskTransform2D();
        NvsMaskRegionInfo.Transform2D placed = new NvsMaskRegionInfo.Transform2D();
        placed.setRotation(30f);
        saved.syncFrom(placed);

        // Reading a null transform resets the saved rotation from 30 to 0, and the scale x to 0
        // rather than 1.
        saved.syncFrom(null);

        assertEquals(0f, saved.getRotation(), 0f);
        assertEquals(0f, saved.getScale().getPosX(), 0f);
    }

    @Test
    public void anEllipseMaskRegionKeepsItsShapeInACopy() {
        NvsMaskRegionInfo.RegionInfo placed = new NvsMaskRegionInfo.RegionInfo(2);
        placed.setEllipse2D(new NvsMaskRegionInfo.Ellipse2D(new NvsPosition2D(0.1f, 0.2f), 0.4f, 0.3f, 15f));
        MaskRegionInfo saved = new MaskRegionInfo();
        saved.syncFrom(placed);

        // The ellipse is read from a deepCopy, so the center, both axes and the angle must all be
        // copied.
        MaskEllipse2D copy = saved.deepCopy().getEllipse2d();

        assertEquals(0.4f, copy.getEllipseA(), 0f);
        assertEquals(0.3f, copy.getEllipseB(), 0f);
        assertEquals(15f, copy.getEllipseTheta(), 0f);
        assertEquals(0.2f, copy.getCenter().getPosY(), 0f);
    }

    @Test
    public void aMaskOfTwoRegionsReadFromTheEngineIsWrittenBackWithBoth() {
        NvsMaskRegionInfo placed = new NvsMaskRegionInfo();
        NvsMaskRegionInfo.RegionInfo ellipse = new NvsMaskRegionInfo.RegionInfo(2);
        ellipse.setEllipse2D(new NvsMaskRegionInfo.Ellipse2D(new NvsPosition2D(0.1f, 0.2f), 0.4f, 0.3f, 15f));
        placed.addRegionInfo(ellipse);
        // The second region has type 0 and no shape set, but it must still come back as the second
        // entry.
        placed.addRegionInfo(new NvsMaskRegionInfo.RegionInfo(0));
        MaskData saved = new MaskData();
        saved.syncFromNvsMaskRegionInfo(placed);

        NvsMaskRegionInfo restored = new NvsMaskRegionInfo();
        // The engine info written into starts empty, so the two regions counted below can only
        // come from saved.
        saved.syncToNvsMaskRegionInfo(restored);

        assertEquals(2, restored.getRegionInfoArray().size());
        assertEquals(2, restored.getRegionInfoArray().get(0).getType());
        assertEquals(0.4f, restored.getRegionInfoArray().get(0).getEllipse2D().getA(), 0f);
        assertEquals(0, restored.getRegionInfoArray().get(1).getType());
    }

    @Test
    public void anOldFormatMaskOfTwoRegionsIsWrittenToTheEngineWithBoth() {
        NvsMaskRegionInfo placed = new NvsMaskRegionInfo();
        // Neither region has a shape set, so only the types 2 and 0 and their order are checked.
        placed.addRegionInfo(new NvsMaskRegionInfo.RegionInfo(2));
        placed.addRegionInfo(new NvsMaskRegionInfo.RegionInfo(0));
        // MaskInfo, the older model of the same mask, must keep both regions through its own
        // syncFrom and syncTo.
        MaskInfo saved = new MaskInfo();
        saved.syncFrom(placed);

        NvsMaskRegionInfo restored = new NvsMaskRegionInfo();
        saved.syncTo(restored);

        assertEquals(2, restored.getRegionInfoArray().size());
        assertEquals(2, restored.getRegionInfoArray().get(0).getType());
        assertEquals(0, restored.getRegionInfoArray().get(1).getType());
    }
}
