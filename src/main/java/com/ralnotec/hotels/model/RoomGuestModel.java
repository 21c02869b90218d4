/*
 * Describes one room's guest choice: a room label, adult and child models, an optional position
 * and a delete flag. It converts to and from JSON with Gson and also implements Serializable.
 */
package com.ralnotec.hotels.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class RoomGuestModel implements Serializable{
    public String roomCount;
    public AdultModel adultModel;
    public Integer pos;
    public ChildrenModel childrenModel;
    public boolean applyDelete;

    /**
     * Builds a new instance from JSON in the shape that serialize produces.
     */
    public static RoomGuestModel create(String data){
        return  new Gson().fromJson(data,RoomGuestModel.class);
    }

    public AdultModel getAdultModel() {
        return adultModel;
    }

    public ChildrenModel getChildrenModel() {
        return childrenModel;
    }

    /**
     * Unboxes pos, so pos must be set first; a null pos throws NullPointerException.
     */
    public int getPos() {
        return pos;
    }

    public String getRoomCount() {
        return roomCount;
    }

    /**
     * Adds adults and children; for example, count 2 and getChildCount 1 give 3. Both models must
     * be non-null.
     */
    public int getTotalGuest(){
        return adultModel.count+childrenModel.getChildCount();
    }

    public boolean isApplyDelete() {
        return applyDelete;
    }

    public String serialize(){
       return new Gson().toJson(this);
    }

    public void setAdultModel(AdultModel adultModel) {
        this.adultModel = adultModel;
    }

    public void setApplyDelete(boolean applyDelete) {
        this.applyDelete = applyDelete;
    }

    public void setChildrenModel(ChildrenModel childrenModel) {
        this.childrenModel = childrenModel;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }
}
