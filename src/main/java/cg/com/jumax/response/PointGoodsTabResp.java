/*
 * Holds a category tree as plain data: a top-level list of DataBean nodes, each with a children
 * list of ChildrenBeanXX nodes, whose children are ChildrenBeanX nodes, whose children are
 * ChildrenBean nodes. All four node classes carry the same fourteen scalar fields and differ only
 * in the type of their children list. ChildrenBean has no children list, so the tree is at most
 * four levels deep. No method computes anything: each getter returns its field as stored and each
 * setter overwrites it. Whatever fills the object decides every value, and unset fields keep
 * Java's defaults of 0 and null.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * The wrapper's only state is the top-level node list; a fresh instance has data set to null, not
 * an empty list, so callers need a null check before iterating.
 */
public class PointGoodsTabResp {

    /**
     * Top-level nodes in the order they were put in; nothing here sorts them by displayOrder or
     * filters them on deleted or categoryStatus.
     */
    private List<DataBean> data;


    /**
     * Returns the held reference itself, not a copy, so adding to or removing from the returned
     * list changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list by reference with no null or content check; a later change to the
     * caller's list shows through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Level-one node. Its fields are repeated verbatim in ChildrenBeanXX, ChildrenBeanX and
     * ChildrenBean with no shared base class, so a field added here must be added by hand to the
     * other three to keep the levels alike.
     */
    public static class DataBean {

        /**
         * categoryId and the other int fields take values from -2147483648 to 2147483647, and an
         * unset one reads 0, which cannot be told apart from a real 0.
         */
        private int categoryId;
        /**
         * categoryStatus and deleted are free-form strings; no code here checks them against a
         * fixed set of values, so their meaning is set only by the code that reads them.
         */
        private String categoryStatus;
        private String code;
        /**
         * createTime and lastUpdate are the only long fields on a node, so they can hold values
         * beyond the int range that the id fields are limited to.
         */
        private long createTime;
        private int createUserId;
        private String deleted;
        /**
         * displayOrder is only stored; neither this class nor the list setters reorder anything by
         * it, so a caller wanting that order must sort.
         */
        private int displayOrder;
        private String icon;
        private long lastUpdate;
        private String name;
        /**
         * parentId is stored as given; no code here links it to any other node's categoryId, so
         * the nesting of children lists is the only structure these classes enforce.
         */
        private int parentId;
        private int partionId;
        private int updateUserId;
        /**
         * version is an int set from outside; nothing here increments it or compares two versions.
         */
        private int version;
        /**
         * Null until set; a leaf node may hold null or an empty list, and code walking the tree
         * has to handle both.
         */
        private List<ChildrenBeanXX> children;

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
         * Returns the live child list, so edits through it change the subtree held by this node.
         */
        public List<ChildrenBeanXX> getChildren() {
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

        /**
         * Replaces the whole child list at once; the previous list is dropped, not merged with the
         * new one.
         */
        public void setChildren(List<ChildrenBeanXX> children) {
            this.children = children;
        }

        /**
         * Level-two node with the same scalar fields as DataBean, but its children list holds
         * ChildrenBeanX rather than its own type, so each level's class fixes how deep its subtree
         * can go.
         */
        public static class ChildrenBeanXX {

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
            private int parentId;
            private int partionId;
            private int updateUserId;
            private int version;
            /**
             * Holds level-three nodes; null until set, like the list on every other level.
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
             * Hands back the stored list reference, so callers see changes made in place and can
             * cause them.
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

            /**
             * Overwrites the level-three list wholesale; passing null makes getChildren return
             * null.
             */
            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * Level-three node with the same scalar fields again; its children list is typed to
             * ChildrenBean, the last level.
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
                private int parentId;
                private int partionId;
                private int updateUserId;
                private int version;
                /**
                 * Holds the deepest nodes; entries here cannot carry children of their own because
                 * ChildrenBean has no such field.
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

                /**
                 * Returns the stored reference to the last-level list without copying.
                 */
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

                /**
                 * Stores the given last-level list as is, with no check that its entries belong
                 * under this node.
                 */
                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * Deepest node: it has the fourteen scalar fields but no children field, so any
                 * data nested below this level has no place in this model and the tree stops here.
                 */
                public static class ChildrenBean {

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
                    private int parentId;
                    private int partionId;
                    private int updateUserId;
                    private int version;

                    /**
                     * Like the other getters on this class, returns the field unchanged, or 0 if
                     * it was never set.
                     */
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

                    /**
                     * Returns null if no name was set; nothing here substitutes a default string.
                     */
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

                    /**
                     * Returns the stored version; the class keeps no history of earlier values.
                     */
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

                    /**
                     * Last setter of the deepest level; as on every level, it overwrites the value
                     * with no range check.
                     */
                    public void setVersion(int version) {
                        this.version = version;
                    }
                }
            }
        }
    }

}
