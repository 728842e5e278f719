/*
 * Plain holder of a parsed course file. The fields have getters only, so whatever fills them sets
 * the fields directly by name.
 */
package com.evvator.chess.bean;

import java.util.List;

/**
 * A course file in assets: its type id and its lessons.
 */
public class JsonBean {

    /**
     * Field names have to match the keys of the course files, since this class has no setters and
     * no mapping of its own.
     */
    private String typeId;
    private List<RowsBean> rows;

    public String getTypeId() {
        return typeId;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One lesson row of a course, with the same getter-only shape as its outer class.
     */
    public static class RowsBean {
        private String title;
        private String link;
        private String coverImage;
        private String avatar;
        private int upVote;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getUpVote() {
            return upVote;
        }
    }
}
