/*
 * Holds the red-packet tasks page: a banner picture URL, the user's packet account and a list of
 * task entries. The account is a PacketAccountBean with a ypt_packet_url and an amount. Each entry
 * is a RedPacketListEntity with two ids, a type, a status, a scheme, a button label, a title and a
 * name. Values live in public fields that accessors read and write directly.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * The red-packet tasks page.
 */
public class RedPacketListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String banner_pic_url;
    public PacketAccountBean packet_account;
    /**
     * Null until set; getList() returns the stored reference itself.
     */
    public List<RedPacketListEntity> list;

    public String getBanner_pic_url() {
        return banner_pic_url;
    }

    public void setBanner_pic_url(String banner_pic_url) {
        this.banner_pic_url = banner_pic_url;
    }

    public PacketAccountBean getPacket_account() {
        return packet_account;
    }

    public void setPacket_account(PacketAccountBean packet_account) {
        this.packet_account = packet_account;
    }

    public List<RedPacketListEntity> getList() {
        return list;
    }

    public void setList(List<RedPacketListEntity> list) {
        this.list = list;
    }

    public static class PacketAccountBean implements Serializable {
        public String ypt_packet_url;
        /**
         * A String, not a number, so it must be parsed before any arithmetic.
         */
        public String amount;

        public String getYpt_packet_url() {
            return ypt_packet_url;
        }

        public void setYpt_packet_url(String ypt_packet_url) {
            this.ypt_packet_url = ypt_packet_url;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class RedPacketListEntity implements Serializable {
        /**
         * id and red_packet_scene_id are distinct string fields; neither is derived from the
         * other.
         */
        public String id;
        public String red_packet_scene_id;
        /**
         * type and packet_status are int codes with no checked range, and both default to 0.
         */
        public int type;
        public int packet_status;
        public String scheme;
        public String button_name;
        /**
         * title and name are separate fields. name can be read through getName() but can only be
         * set through the public field.
         */
        public String title;
        public String name;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRed_packet_scene_id() {
            return red_packet_scene_id;
        }

        public void setRed_packet_scene_id(String red_packet_scene_id) {
            this.red_packet_scene_id = red_packet_scene_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPacket_status() {
            return packet_status;
        }

        public void setPacket_status(int packet_status) {
            this.packet_status = packet_status;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
