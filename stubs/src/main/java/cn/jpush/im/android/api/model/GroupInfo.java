// Stand-in for the IM SDK's GroupInfo: a group chat with its name, members and avatar.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class GroupInfo {
    final long groupId;
    final String name;
    final String description;
    final List<UserInfo> members = new ArrayList<>();
    File avatar;

    GroupInfo(long groupId, String name, String description) {
        this.groupId = groupId;
        this.name = name;
        this.description = description;
    }

    public List<UserInfo> getGroupMemberInfos() {
        synchronized (ImServer.class) {
            return new ArrayList<>(members);
        }
    }

    /**
     * format is ignored and the file is only kept as a reference here; the IM SDK uploads the
     * image and uses format as its image type.
     */
    public void updateAvatar(File file, String format, BasicCallback callback) {
        String error = file != null && file.isFile() ? null : "file not found: " + file;
        if (error == null) {
            avatar = file;
        }
        ImServer.result(callback, error);
    }
}
