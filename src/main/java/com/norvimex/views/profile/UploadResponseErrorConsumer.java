package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

import java.io.IOException;

import retrofit2.l;

final class UploadResponseErrorConsumer implements a_2 {

    private final l<Void> response;

    @Override
    public final void a(Object view) {
        // If reading the response text throws IOException, only the trace is printed and no
        // message appears.
        try {
            ((ProfileView) view).showMessage("" + response.b.d());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    UploadResponseErrorConsumer(l<Void> response) {
        this.response = response;
    }
}
