/*
 * LinkedList of Switchable entries whose Object-typed lookup and removal methods filter by type
 * first. A non-null argument that is not a Switchable gets false or -1 without touching the list.
 * Null and Switchable arguments are cast and passed to overloads that call the LinkedList
 * implementation.
 */
package com.weldeza.stepcount.common_ui.widget;

import java.util.LinkedList;

import app.ui.pager.Switchable;

public final class TitleBar$ActionList extends LinkedList<Switchable> {

    @Override
    public final boolean contains(Object obj) {
        // A null argument makes the test false, so it is cast and forwarded, and super.contains
        // looks for a stored null.
        return (obj == null ? false : !(obj instanceof Switchable)) ? false : contains((Switchable) obj);
    }

    public boolean contains(Switchable switchable) {
        return super.contains(switchable);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        return (obj == null ? false : !(obj instanceof Switchable)) ? -1 : indexOf((Switchable) obj);
    }

    public int indexOf(Switchable switchable) {
        return super.indexOf(switchable);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return (obj == null ? false : !(obj instanceof Switchable)) ? -1 : lastIndexOf((Switchable) obj);
    }

    public int lastIndexOf(Switchable switchable) {
        return super.lastIndexOf(switchable);
    }

    /**
     * remove(int) goes through removeAt, so an out-of-range index throws IndexOutOfBoundsException
     * from LinkedList.
     */
    public final Switchable remove(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj == null ? false : !(obj instanceof Switchable)) ? false : remove((Switchable) obj);
    }

    public boolean remove(Switchable switchable) {
        return super.remove(switchable);
    }

    public Switchable removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
