/*
 * Declares coroutine-style access to stored report column headers keyed by screen id: read them,
 * insert a list, and delete by screen.
 */
package drateto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import welratec.trakzee.models.Header;

public interface HeaderDao {
    Object getHeaders(int screenId, Continuation<? super List<Header>> continuation);

    Object insertHeaders(ArrayList<Header> headers, Continuation<? super Unit> continuation);

    Object deleteByScreenId(int screenId, Continuation<? super Unit> continuation);
}
