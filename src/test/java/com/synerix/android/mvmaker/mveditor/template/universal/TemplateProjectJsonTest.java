/*
 * Checks that Gson fills TemplateProject, its TemplateMedia list, and their nested speed and
 * format objects from the keys of a template JSON.
 */
package com.synerix.android.mvmaker.mveditor.template.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class TemplateProjectJsonTest {

    @Test
    public void templateProjectIsReadFromItsJsonKeys() {
        String json = "{\"identifier\":\"tpl-7\",\"version\":2,"
                + "\"videos\":[{\"identifier\":\"v1\",\"path\":\"/m/a.mp4\",\"pixelWidth\":1080,"
                + "\"pixelHeight\":1920,\"trimBeginTime\":500,\"trimEndTime\":2500,\"trackType\":\"pip\","
                + "\"speedInfo\":{\"type\":0,\"speed\":2.0,\"keepAudioPitch\":true,\"curveType\":0}}],"
                + "\"formatInfo\":{\"ratioId\":3,\"formatRatio\":0.5625,\"formatWidth\":1080,\"formatHeight\":1920}}";

        // Gson fills fields by reflection, so the JSON keys used here must line up with the fields
        // it sets.
        TemplateProject project = new Gson().fromJson(json, TemplateProject.class);

        assertEquals("tpl-7", project.getIdentifier());
        assertEquals(2, project.getVersion());
        TemplateMedia video = project.getVideos().get(0);
        assertEquals("/m/a.mp4", video.getPath());
        assertEquals(1920, video.getPixelHeight());
        // The trim length is derived from the two times: 2500 - 500 = 2000.
        assertEquals(2000, video.getTrimEndTime() - video.getTrimBeginTime());
        assertEquals("pip", video.getTrackType());
        assertEquals(2.0f, video.getSpeedInfo().getSpeed(), 0f);
        // The JSON has no transition key, so that field stays null rather than becoming an empty
        // object.
        assertNull(video.getTransition());
        assertEquals(3, project.getFormatInfo().getRatioId());
        assertEquals(0.5625f, project.getFormatInfo().getFormatRatio(), 0f);
    }
}
