/*
 * Copies saved projects listed in config.json into MMKV storage, then returns the project list
 * loaded through DraftRepositoryFacade. The pass runs only while the finish flag is unset and the
 * stored attempt count is below 3. In it, each readable project's JSON goes into an MMKV instance
 * named by its id, its serializePath is repointed, and the updated index is saved in the default
 * MMKV. Only a pass with no failed project read sets the flag and deletes the old root directory,
 * so failures retry on a later call.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.util.Log
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.history.MmkvDraftRepository
import com.tencent.mmkv.MMKV
import logging.LogConfig
import reporting.ErrorReporter
import util.KeyboardUtils
import java.io.File

class ProjectMigration {

    suspend fun migrate(): List<VideoItem>? {
        // An absent key counts as 0 attempts; 3 or more skips the pass.
        val migrateProjectTime = AppPrefs.getInt("key_project_migrate_time", 0)

        val finishTest = AppPrefs.getBoolean("key_project_migrate_finish_test", false)
        if (!finishTest && migrateProjectTime < 3) {
            // A read failure leaves the flag unset and the old directory in place, so the
            // migration runs again on the next call.
            val basicInfo = kotlin.runCatching {
                val file = File(KeyboardUtils.getRootDir() + File.separator + "config.json")
                if (file.exists()) {
                    // Joining with no separator drops line breaks from the JSON text.
                    val info = file.inputStream().reader().useLines {
                        it.joinToString(separator = "") { item -> item }
                    }
                    if (LogConfig.isLoggable(Log.VERBOSE)) {
                        val msg = "method->basicInfo content: $info"
                        Log.v("HistoryDataMigrate", msg)
                        if (LogConfig.writeToFile) {
                            LogHelper.writeLog("HistoryDataMigrate", msg)
                        }
                    }
                    info
                } else {
                    ""
                }
            }.getOrElse {
                return DraftRepositoryFacade.instance.loadProjects(App.instance)?.projectList?.toList()
            }

            var projectReadFailed = false
            // A missing config.json gives an empty string. Nothing is then parsed, yet the flag is
            // still set and the directory deleted.
            if (basicInfo.isNotEmpty()) {
                val projectsData = GsonHelper.fromJson(ProjectsData::class.java, basicInfo)
                // filter keeps the same objects, so the serializePath changes below show up in the
                // saved projectsData.
                val validProjects =
                    projectsData?.projectList?.filter { it.isSerializeFileExists() }
                projectsData?.takeIf { !validProjects.isNullOrEmpty() }
                    ?.also {
                        validProjects?.map {
                            val historyProject = if (!it.isSerializeFileExists()) {
                                null
                            } else {
                                // An exception for one project sets projectReadFailed, but the
                                // loop goes on with the others.
                                runCatching {
                                    it.serializePath?.let { path ->
                                        val file = File(path)
                                        if (!file.exists()) {
                                            return@let null
                                        }
                                        val info = file.inputStream().reader().useLines { sequence ->
                                            sequence.joinToString(separator = "") { item ->
                                                item
                                            }
                                        }
                                        // An empty or missing file yields null, so that entry is
                                        // neither copied nor repointed.
                                        if (info.isNotEmpty()) {
                                            return@let GsonHelper.fromJson(HistoryProject::class.java, info)
                                                ?.also { p ->
                                                    p.projectPath = it.id
                                                }
                                        }
                                        null
                                    }
                                }.onFailure { projectReadFailed = true }.getOrNull()
                            }
                            if (historyProject != null) {
                                // Each project gets its own MMKV instance, keyed by id, holding
                                // its JSON under project_key.
                                val projectMmkv = MMKV.mmkvWithID(it.id)
                                projectMmkv.putString(
                                    "project_key",
                                    GsonHelper.toJson(historyProject)
                                )

                                // 将路径设置为新的位置
                                it.serializePath =
                                    "${MmkvDraftRepository.projectRootDir.value}${File.separator}${it.id}"
                            }
                        }
                        // The saved index also holds entries whose serialized file was missing,
                        // with their old paths.
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.putString("project_key", GsonHelper.toJson(projectsData))
                    }
            }

            // Projects already copied stay in MMKV. The next pass rereads config.json and can
            // overwrite them.
            if (projectReadFailed) {
                return DraftRepositoryFacade.instance.loadProjects(App.instance)?.projectList?.toList()
            }

            // Setting the flag before deletion means a failed delete is only reported, never
            // retried.
            AppPrefs.putBoolean("key_project_migrate_finish_test", true)
            runCatching {
                val reversedDir = File(KeyboardUtils.getRootDir())
                if (reversedDir.exists()) {
                    reversedDir.deleteRecursively()
                }
            }.onFailure {
                ErrorReporter.report(it)
            }
        }

        return DraftRepositoryFacade.instance.loadProjects(App.instance)?.projectList?.toList()
    }
}
