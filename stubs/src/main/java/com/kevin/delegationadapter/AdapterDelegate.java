// Stand-in for DelegationAdapter (com.kevin.delegationadapter, not served): makes and binds the rows of the items it
// takes (items of its type T for which isForViewType is true).
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    public boolean isForViewType(T item, int position) {
        return true;
    }

    /** Whether item is of this delegate's type T (when T can be read from the subclass). */
    boolean takes(Object item) {
        for (Class<?> c = getClass(); c != AdapterDelegate.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == AdapterDelegate.class) {
                Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
                return !(t instanceof Class) || ((Class<?>) t).isInstance(item);
            }
        }
        return true;
    }
}
