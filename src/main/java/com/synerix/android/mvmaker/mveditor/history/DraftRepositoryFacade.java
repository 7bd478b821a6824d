/*
 * Forwards each DraftRepository call to the BaseDraft held by repositoryLazy, which
 * currentRepository() fetches again on every call rather than keeping in a field. The cover and
 * sync helpers first skip projects in single-track mode. The cover helpers then look up the item
 * for the project's label and change it in place. clearCover persists its change, while
 * updateCover only changes the item in memory.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.content.Context;
import android.graphics.Bitmap;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import kotlin.jvm.internal.Intrinsics;

import app.project.AbstractTask;

import core.Lazy;

import effect.ClipEffectHelper;

public final class DraftRepositoryFacade implements DraftRepository {
    /**
     * Shared facade returned by getRepository() and aliased by INSTANCE.
     */
    public static final DraftRepositoryFacade instance = new DraftRepositoryFacade();
    /** instance under the name the Java callers read it by. */
    public static final DraftRepositoryFacade INSTANCE = instance;
    /**
     * Built from HistoryLazyFactory.draftRepository; currentRepository() casts its value to
     * BaseDraft, so a value of any other type fails with ClassCastException on first use.
     */
    public static final Lazy repositoryLazy = ClipEffectHelper.lazy(HistoryLazyFactory.draftRepository);

    /** The facade itself, as the template export reads the drafts through it. */
    public static DraftRepositoryFacade getRepository() {
        return instance;
    }

    /** currentRepository() read from the facade instance, as the album's save step does. */
    public final BaseDraft getCurrentRepository() {
        return currentRepository();
    }

    /**
     * Every facade method resolves the repository here, so each call acts on whatever
     * repositoryLazy holds at that moment.
     */
    public static BaseDraft currentRepository() {
        return (BaseDraft) repositoryLazy.getValue();
    }

    @Override
    public final ProjectsData loadProjects(Context context) {
        return currentRepository().loadProjects(context);
    }

    @Override
    public final VideoItem copyProject(VideoItem videoItem) {
        // A null item fails here with Kotlin's null-parameter exception before the repository is
        // reached; loadProjects, persistVideoItem, saveProjects and addProject2 pass their
        // arguments through without such a check.
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        return currentRepository().copyProject(videoItem);
    }

    @Override
    public final void persistVideoItem(VideoItem videoItem) {
        currentRepository().persistVideoItem(videoItem);
    }

    @Override
    public final void saveProjects() {
        currentRepository().saveProjects();
    }

    @Override
    public final String addProject2(MediaEditProject mediaEditProject) {
        return currentRepository().addProject2(mediaEditProject);
    }

    @Override
    public final HistoryProject readProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        return currentRepository().readProject(videoItem);
    }

    @Override
    public final void removeProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        currentRepository().removeProject(videoItem);
    }

    /**
     * Returns true only when the current repository is not FileDraftRepository.
     */
    public final boolean isNotFileDraft() {
        BaseDraft baseDraftCurrentRepository = currentRepository();
        return !(baseDraftCurrentRepository instanceof FileDraftRepository);
    }

    /**
     * Sets the cover bitmap on the item findVideoItem returns for the project's label and marks it
     * modified, without calling persistVideoItem.
     */
    public final void updateCover(MediaEditProject mediaEditProject, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(mediaEditProject, "project");
        // Single-track projects never have their item's cover changed here.
        if (mediaEditProject.isSingleTrackMode()) {
            return;
        }
        BaseDraft baseDraftCurrentRepository = currentRepository();
        VideoItem videoItemFindVideoItem = baseDraftCurrentRepository.findVideoItem(mediaEditProject.label);
        // A label with no matching item is ignored silently.
        if (videoItemFindVideoItem != null) {
            videoItemFindVideoItem.coverBitmap = bitmap;
            videoItemFindVideoItem.updateLastModification();
        }
    }

    public final void clearCover(MediaEditProject mediaEditProject) {
        Intrinsics.checkNotNullParameter(mediaEditProject, "project");
        if (mediaEditProject.isSingleTrackMode()) {
            return;
        }
        BaseDraft baseDraftCurrentRepository = currentRepository();
        VideoItem videoItemFindVideoItem = baseDraftCurrentRepository.findVideoItem(mediaEditProject.label);
        if (videoItemFindVideoItem != null) {
            // Drops the bitmap and takes the project's coverInfo instead, then hands the changed
            // item to persistVideoItem.
            videoItemFindVideoItem.coverBitmap = null;
            videoItemFindVideoItem.setCoverInfo(mediaEditProject.coverInfo);
            videoItemFindVideoItem.updateLastModification();
            baseDraftCurrentRepository.persistVideoItem(videoItemFindVideoItem);
        }
    }

    public final void updateProjectIfEditable(MediaEditProject mediaEditProject, AbstractTask task2) {
        // Projects in single-track mode or with isStateActive() true are left alone; otherwise the
        // project and task go to syncVideoItem unchanged.
        if (mediaEditProject.isSingleTrackMode() || mediaEditProject.isStateActive()) {
            return;
        }
        currentRepository().syncVideoItem(mediaEditProject, task2);
    }
}
