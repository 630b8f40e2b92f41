// Stand-in for the app's backend server, "system" resource: refreshing the request token.
package cc.norvaria.stub.backend;

/** system?do=refToken: the signed-in user gets a new token in the reply's Authorization header. */
public class SystemApi implements Backend.Module {

    @Override
    public void register(final Backend backend) {
        backend.on("system", "refToken", new Backend.Handler() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                String userId = call.token == null ? null : backend.tokens.get(call.token);
                if (userId == null) {
                    throw new Backend.ApiError(300, "please log in");
                }
                backend.tokens.remove(call.token);
                call.signIn(userId);
                return null;
            }
        });
    }
}
