/*
 * Builds files under a project folder at the external storage root, and strips file-name suffixes.
 */
package com.obveren.myutils.tool;

import java.io.File;

/**
 * 项目目录下的文件：外部存储根目录/项目名/
 */
public class FileUtil {
    /**
     * Built once when the class loads, and it ends with a separator. A project name read later
     * does not change it.
     */
    public static String projectPath = StorageHelper.getSDCardPath() + File.separator
            + Config.getProjectName() + File.separator;

    /**
     * 创建项目目录
     */
    public static void createProjectDirection() {
        File dir = new File(projectPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * @return 项目目录下名为 name 的文件
     */
    public static File getFile(String name) {
        return new File(projectPath, name);
    }

    /**
     * 去掉后缀的文件名，如 a.mp4 得到 a
     */
    public static String getFileNameWithoutSuffix(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // Requiring index > 0 keeps a leading-dot name such as ".cfg" whole. A name with no dot is
        // returned unchanged.
        return index > 0 ? name.substring(0, index) : name;
    }
}
