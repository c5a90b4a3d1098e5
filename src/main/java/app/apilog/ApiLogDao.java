package app.apilog;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style access to the api_log table. Each method takes a Continuation and returns an
 * Object as its result.
 */
public interface ApiLogDao {

    Object insert(ApiLog log, Continuation<? super Unit> $completion);

    Object delete(List<ApiLog> logs, Continuation<? super Integer> $completion);

    // Returns at most 500 entries that are not synced yet
    Object getUnsynced(Continuation<? super List<ApiLog>> $completion);

}
