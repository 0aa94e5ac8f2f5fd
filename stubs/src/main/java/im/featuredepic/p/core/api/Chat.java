// Stand-in for pCore's Chat: messages prefixed with the plugin's name.
package im.featuredepic.p.core.api;

import net.md_5.bungee.api.chat.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public class Chat {

    private static final Chat chat = new Chat();

    public static Chat get() {
        return chat;
    }

    public void info(Plugin plugin, CommandSender sender, TextComponent message) {
        send(plugin, sender, ChatColor.AQUA, message);
    }

    public void error(Plugin plugin, CommandSender sender, TextComponent message) {
        send(plugin, sender, ChatColor.RED, message);
    }

    public void success(Plugin plugin, CommandSender sender, TextComponent message) {
        send(plugin, sender, ChatColor.GREEN, message);
    }

    private void send(Plugin plugin, CommandSender sender, ChatColor color, TextComponent message) {
        sender.sendMessage(ChatColor.DARK_AQUA + "[" + plugin.getDescription().getName() + "] " + color + message.toPlainText());
    }
}
