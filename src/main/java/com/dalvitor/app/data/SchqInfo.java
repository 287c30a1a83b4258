/*
 * Gson model for the JSON reply: a content object holding a data array of items, each with title,
 * source, thumb image list and url. Gson fills the fields by reflection, and the code only reads
 * them through getters. A key missing from the JSON leaves its field null, including content
 * itself.
 */
package com.dalvitor.app.data;

import java.util.List;

public class SchqInfo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String source;
            private List<String> thumb;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public List<String> getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
