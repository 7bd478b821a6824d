/*
 * Declares the draft-project operations: copying, adding, persisting and removing one project
 * item, loading the project list for a context, reading one item's saved project data, and writing
 * the project list out.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.content.Context;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;

public interface DraftRepository {
    VideoItem copyProject(VideoItem videoItem);

    String addProject2(MediaEditProject mediaEditProject);

    void persistVideoItem(VideoItem videoItem);

    ProjectsData loadProjects(Context context);

    HistoryProject readProject(VideoItem videoItem);

    void removeProject(VideoItem videoItem);

    void saveProjects();
}
