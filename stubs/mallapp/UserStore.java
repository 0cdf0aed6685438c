package mallapp;

import java.util.ArrayList;
import java.util.List;

/** 本地替代服务器的用户一侧：账号、令牌、个人信息、地址、钱包、银行卡、收款码、消息、收藏、群聊 */
public class UserStore {

    final MallServer server;
    final List<User> users = new ArrayList<>();

    UserStore(MallServer server) {
        this.server = server;
    }

    /** token 对应的用户，未知为 null */
    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }
}
