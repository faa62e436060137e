/*
 * Holds a result code plus a list of boards, each a nested DataBean with an int id and a name.
 */
package cg.com.jumax.bean;

import java.util.List;

public class BoardBean {

    private int resultCode;

    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a BoardBean; the outer data list stays
     * null, not empty, until setData is called.
     */
    public static class DataBean {
        private int boardId;
        private String boardName;

        public int getBoardId() {
            return boardId;
        }

        public void setBoardId(int boardId) {
            this.boardId = boardId;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }
    }
}
