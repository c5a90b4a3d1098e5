/*
 * Payload callback contract, with a Kotlin suspend form and a synchronous form.
 */
package handlers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PayloadHandler {
    Object handleAsync(Object obj, Continuation<? super Unit> continuation);
    void accept(Object obj);
}
