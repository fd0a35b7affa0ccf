package com.calvemex.android.model;

import com.veldavia.http.model.AiMode;

/** The server configuration NetworkRequestService refreshes: the same {code, msg, Ai} reply the launcher reads. */
public class ServerMode extends AiMode {
}
