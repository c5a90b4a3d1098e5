package drateto;

import java.util.ArrayList;
import java.util.List;

import oc.x_2;

import sc.d_2;

import welratec.trakzee.models.Header;

/**
 * Header settings kept per report screen, keyed by the integer screenId.
 */
public interface HeaderDao {
    Object getHeaders(int screenId, d_2<? super List<Header>> continuation);

    Object insertHeaders(ArrayList<Header> headers, d_2<? super x_2> continuation);

    Object deleteByScreenId(int screenId, d_2<? super x_2> continuation);
}
