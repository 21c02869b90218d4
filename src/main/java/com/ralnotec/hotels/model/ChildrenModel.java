/*
 * Keeps the children part of a guest selection as a list of per-child age entries, with
 * childCountStr as a text count for data binding. addChildAgeObj, setChildAgeList and a successful
 * removeChildren each end by calling updateChildCount, so the text follows the list size. Changing
 * the list directly through getChildAgeList skips that refresh.
 */
package com.ralnotec.hotels.model;

import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildrenModel implements Serializable {

    public String ageLimit;
    public String title;
    public List<ChildrenAge> childAgeList;
    public ObservableField<String> childCountStr = new ObservableField<>();

    /**
     * Removes the most recent entry. A null or empty list is left as it is, and the count text is
     * not touched.
     */
    public void removeChildren() {
        if (childAgeList != null && childAgeList.size() != 0) {
            childAgeList.remove(childAgeList.size() - 1);
            updateChildCount();
        }
    }

    /**
     * A null list counts as 0 children.
     */
    public int getChildCount() {
        if (childAgeList == null) {
            return 0;
        }
        return childAgeList.size();
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public List<ChildrenAge> getChildAgeList() {
        return childAgeList;
    }

    public ObservableField<String> getChildCountStr() {
        return childCountStr;
    }

    public String getTitle() {
        return title;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setChildAgeList(List<ChildrenAge> childAgeList) {
        this.childAgeList = childAgeList;
        updateChildCount();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the text to the list size, or to "0" when the list is null.
     */
    public void updateChildCount() {
        if (childAgeList == null) {
            childCountStr.set("0");
            return;
        }
        int count = childAgeList.size();
        childCountStr.set(String.valueOf(count));
    }

    /**
     * Creates the list on first use, then appends an entry titled by its 1-based position. With
     * two entries already present, the new one is titled "Age of Child 3" and its age starts at 0.
     */
    public void addChildAgeObj() {
        if (childAgeList == null) {
            childAgeList = new ArrayList<>();
        }
        ChildrenAge childrenAge = new ChildrenAge();
        childrenAge.setTitle(String.format("Age of Child %s", childAgeList.size() + 1));
        childAgeList.add(childrenAge);
        updateChildCount();
    }

    /**
     * An empty list when there are no children. An age that was never set comes back as 0.
     */
    public List<Integer> getAgeList() {
        List<Integer> ageList = new ArrayList<>();
        if (childAgeList == null) {
            return ageList;
        }

        for (ChildrenAge childrenAge : childAgeList) {
            ageList.add(childrenAge.age);
        }
        return ageList;
    }

    /**
     * One child's age slot. The age stays 0 until setAge is called.
     */
    public static class ChildrenAge implements Serializable {
        public String title;
        public int age;

        public int getAge() {
            return age;
        }

        public String getTitle() {
            return title;
        }


        public void setAge(int age) {
            this.age = age;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
