package common.utils

import java.io.File

object FolderUtils {
    /**
     * Deletes a folder and everything in it.
     */
    fun deleteFolder(folder: File) {
        folder.deleteRecursively()
    }
}
