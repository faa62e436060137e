/*
 * Holds a category tree three levels deep. The outer list holds DataBean nodes, each DataBean
 * holds ChildrenBeanX nodes, and each ChildrenBeanX holds ChildrenBean entries. ChildrenBean has
 * no child list, so the tree cannot go deeper. All three levels carry the same category fields
 * through plain accessors. Only the lists carry the nesting; parentId is a separate stored number
 * that no code here checks against the node that actually contains an entry.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * Wrapper whose only content is the top-level list of categories.
 */
public class ClassifyResp {

  /**
   * Null until setData runs; getData returns this same reference rather than a copy.
   */
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Top-level category node. It is static nested, so it can be built without a ClassifyResp
   * instance.
   */
  public static class DataBean {

    /**
     * Category id stored as an int; nothing checks that ids are unique within the tree.
     */
    private int categoryId;
    private String categoryStatus;
    private String code;
    private long createTime;
    private int createUserId;
    /**
     * categoryStatus and deleted are plain strings whose values no code here checks.
     */
    private String deleted;
    private int displayOrder;
    private String icon;
    private long lastUpdate;
    private String name;
    /**
     * Stored as given. No value is required for a top-level node, and without a setter call it
     * reads 0.
     */
    private int parentId;
    private int partionId;
    private int updateUserId;
    private int version;
    /**
     * Second-level nodes. This is null until setChildren runs, so code walking the tree must
     * handle both null and an empty list.
     */
    private List<ChildrenBeanX> children;

    public int getCategoryId() {
      return categoryId;
    }

    public String getCategoryStatus() {
      return categoryStatus;
    }

    public String getCode() {
      return code;
    }

    public long getCreateTime() {
      return createTime;
    }

    public int getCreateUserId() {
      return createUserId;
    }

    public String getDeleted() {
      return deleted;
    }

    public int getDisplayOrder() {
      return displayOrder;
    }

    public String getIcon() {
      return icon;
    }

    public long getLastUpdate() {
      return lastUpdate;
    }

    public String getName() {
      return name;
    }

    public int getParentId() {
      return parentId;
    }

    public int getPartionId() {
      return partionId;
    }

    public int getUpdateUserId() {
      return updateUserId;
    }

    public int getVersion() {
      return version;
    }

    /**
     * Returns the stored list itself, so adding a child through it changes this node.
     */
    public List<ChildrenBeanX> getChildren() {
      return children;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setCategoryStatus(String categoryStatus) {
      this.categoryStatus = categoryStatus;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
      this.createUserId = createUserId;
    }

    public void setDeleted(String deleted) {
      this.deleted = deleted;
    }

    public void setDisplayOrder(int displayOrder) {
      this.displayOrder = displayOrder;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setLastUpdate(long lastUpdate) {
      this.lastUpdate = lastUpdate;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setParentId(int parentId) {
      this.parentId = parentId;
    }

    public void setPartionId(int partionId) {
      this.partionId = partionId;
    }

    public void setUpdateUserId(int updateUserId) {
      this.updateUserId = updateUserId;
    }

    public void setVersion(int version) {
      this.version = version;
    }

    public void setChildren(List<ChildrenBeanX> children) {
      this.children = children;
    }

    /**
     * Second-level node with the same fields as DataBean, but its child list is typed to
     * ChildrenBean. A DataBean cannot be placed at this level, so moving a node between levels
     * means copying its fields into the other type.
     */
    public static class ChildrenBeanX {

      private int categoryId;
      private String categoryStatus;
      private String code;
      private long createTime;
      private int createUserId;
      private String deleted;
      private int displayOrder;
      private String icon;
      private long lastUpdate;
      private String name;
      /**
       * As at the top level, this value does not depend on which DataBean holds this node.
       */
      private int parentId;
      private int partionId;
      private int updateUserId;
      private int version;
      /**
       * Third-level entries. Null until setChildren runs; the getter returns the same reference.
       */
      private List<ChildrenBean> children;

      public int getCategoryId() {
        return categoryId;
      }

      public String getCategoryStatus() {
        return categoryStatus;
      }

      public String getCode() {
        return code;
      }

      public long getCreateTime() {
        return createTime;
      }

      public int getCreateUserId() {
        return createUserId;
      }

      public String getDeleted() {
        return deleted;
      }

      public int getDisplayOrder() {
        return displayOrder;
      }

      public String getIcon() {
        return icon;
      }

      public long getLastUpdate() {
        return lastUpdate;
      }

      public String getName() {
        return name;
      }

      public int getParentId() {
        return parentId;
      }

      public int getPartionId() {
        return partionId;
      }

      public int getUpdateUserId() {
        return updateUserId;
      }

      public int getVersion() {
        return version;
      }

      public List<ChildrenBean> getChildren() {
        return children;
      }

      public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
      }

      public void setCategoryStatus(String categoryStatus) {
        this.categoryStatus = categoryStatus;
      }

      public void setCode(String code) {
        this.code = code;
      }

      public void setCreateTime(long createTime) {
        this.createTime = createTime;
      }

      public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
      }

      public void setDeleted(String deleted) {
        this.deleted = deleted;
      }

      public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
      }

      public void setIcon(String icon) {
        this.icon = icon;
      }

      public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setParentId(int parentId) {
        this.parentId = parentId;
      }

      public void setPartionId(int partionId) {
        this.partionId = partionId;
      }

      public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
      }

      public void setVersion(int version) {
        this.version = version;
      }

      public void setChildren(List<ChildrenBean> children) {
        this.children = children;
      }

      /**
       * Third and last level. It has the same category fields but no children field, so the tree
       * has no place for anything below this level.
       */
      public static class ChildrenBean {
        private int categoryId;
        private String categoryStatus;
        private String code;
        /**
         * createTime and lastUpdate are longs; every other numeric field at each level is an int.
         */
        private long createTime;
        private int createUserId;
        private String deleted;
        private int displayOrder;
        private String icon;
        private long lastUpdate;
        private String name;
        /**
         * Not checked against the categoryId of the ChildrenBeanX whose list holds this entry.
         */
        private int parentId;
        private int partionId;
        private int updateUserId;
        private int version;

        public int getCategoryId() {
          return categoryId;
        }

        public String getCategoryStatus() {
          return categoryStatus;
        }

        public String getCode() {
          return code;
        }

        public long getCreateTime() {
          return createTime;
        }

        public int getCreateUserId() {
          return createUserId;
        }

        public String getDeleted() {
          return deleted;
        }

        public int getDisplayOrder() {
          return displayOrder;
        }

        public String getIcon() {
          return icon;
        }

        public long getLastUpdate() {
          return lastUpdate;
        }

        public String getName() {
          return name;
        }

        public int getParentId() {
          return parentId;
        }

        public int getPartionId() {
          return partionId;
        }

        public int getUpdateUserId() {
          return updateUserId;
        }

        public int getVersion() {
          return version;
        }

        public void setCategoryId(int categoryId) {
          this.categoryId = categoryId;
        }

        public void setCategoryStatus(String categoryStatus) {
          this.categoryStatus = categoryStatus;
        }

        public void setCode(String code) {
          this.code = code;
        }

        public void setCreateTime(long createTime) {
          this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
          this.createUserId = createUserId;
        }

        public void setDeleted(String deleted) {
          this.deleted = deleted;
        }

        public void setDisplayOrder(int displayOrder) {
          this.displayOrder = displayOrder;
        }

        public void setIcon(String icon) {
          this.icon = icon;
        }

        public void setLastUpdate(long lastUpdate) {
          this.lastUpdate = lastUpdate;
        }

        public void setName(String name) {
          this.name = name;
        }

        public void setParentId(int parentId) {
          this.parentId = parentId;
        }

        public void setPartionId(int partionId) {
          this.partionId = partionId;
        }

        public void setUpdateUserId(int updateUserId) {
          this.updateUserId = updateUserId;
        }

        public void setVersion(int version) {
          this.version = version;
        }
      }
    }
  }
}
