package com.ironsource.adqualitysdk.sdk.internal;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {
    private static char gridWidth = '\u0003';
    private static char[] grid = {};
    private JSONObject payload;
    private String eventId;

    /**
     * Default constructor that generates a random eventId (UUID) for the given payload.
     *
     * @param payload the JSON payload for the event.
     */
    EventPayload(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());
    }

    /**
     * Constructs an EventPayload with a specific eventId.
     *
     * @param payload the JSON payload for the event.
     * @param eventId the custom event ID.
     */
    EventPayload(JSONObject payload, String eventId) {
        this.payload = payload;
        this.eventId = eventId;
    }

    /**
     * Converts the event payload to a JSON object.
     *
     * @return a JSONObject containing the event payload and eventId.
     * @throws JSONException if JSON construction fails.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decode((byte) (ExpandableListView.getPackedPositionChild(0L) + 83), "", 8 - ExpandableListView.getPackedPositionGroup(0L)).intern(), payload);
        json.put(decode((byte) (69 - AndroidCharacter.getMirror('0')), "", 4 - KeyEvent.getDeadChar(0, 0)).intern(), eventId);
        return json;
    }

    /**
     * @return the JSON payload associated with this event.
     */
    public final JSONObject getPayload() {
        return payload;
    }

    /**
     * @return the unique event ID.
     */
    public final String getEventId() {
        return eventId;
    }

    private static String decode(byte shift, String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (GridCipherState.lock) {
            char[] table = grid;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (GridCipherState.index < length) {
                    GridCipherState.first = chars[GridCipherState.index];
                    GridCipherState.second = chars[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        output[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        output[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / width;
                        GridCipherState.firstColumn = GridCipherState.first % width;
                        GridCipherState.secondRow = GridCipherState.second / width;
                        GridCipherState.secondColumn = GridCipherState.second % width;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + width - 1) % width;
                            GridCipherState.secondRow = (GridCipherState.secondRow + width - 1) % width;
                            int firstIndex = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondIndex = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            output[GridCipherState.index] = table[firstIndex];
                            output[GridCipherState.index + 1] = table[secondIndex];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + width - 1) % width;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + width - 1) % width;
                            int firstIndex = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondIndex = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            output[GridCipherState.index] = table[firstIndex];
                            output[GridCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = GridCipherState.firstRow * width + GridCipherState.secondColumn;
                            int secondIndex = GridCipherState.secondRow * width + GridCipherState.firstColumn;
                            output[GridCipherState.index] = table[firstIndex];
                            output[GridCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
