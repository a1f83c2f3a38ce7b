/*
 * Groups winners under a header: a Header with a title, and a list of WinnerItem rows with name,
 * number and gift amount, all kept as strings. Winner has only the default constructor, so header
 * and items stay null until their setters run. The two nested classes are static and can be built
 * without a Winner.
 */
package ir.nortetec.ecareapp.data;

import java.util.List;

public class Winner {

    private Header header;
    private List<WinnerItem> winnerItems;

    public Header getHeader() {
        return header;
    }

    public List<WinnerItem> getWinnerItems() {
        return winnerItems;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setWinnerItems(List<WinnerItem> winnerItems) {
        this.winnerItems = winnerItems;
    }

    public static class Header {
        private String headerTitle;

        public Header(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }
    }

    public static class WinnerItem {
        private String name;
        private String number;

        private String giftAmount;

        /**
         * Values are stored as given, with no parsing or formatting of the number or gift amount.
         */
        public WinnerItem(String name, String number, String giftAmount) {
            this.name = name;
            this.number = number;
            this.giftAmount = giftAmount;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
