/*
 * Checks that a raw ListHttpCallback, written without a type argument, still parses the data array
 * of the response envelope. The array must reach onSuccess(List) as a plain list of strings.
 */
package com.fq.fanqiequkan.httpUtil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListHttpCallbackTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aCallbackWithoutTypeArgumentGetsTheList() {
        List<Object> got = new ArrayList<>();
        new ListHttpCallback() {
            @Override
            public void onSuccess(List data) {
                got.add(data);
            }

            @Override
            public void onFail(String code, String message) {
                got.add("fail " + code + " " + message);
            }
        }.onSuccess("{\"code\":\"200\",\"message\":\"ok\",\"data\":[\"a\",\"b\"]}");
        // One list holding ["a","b"] means onSuccess ran exactly once with the parsed array and
        // onFail never ran.
        assertEquals(List.of(List.of("a", "b")), got);
    }
}
