/*
 * Turns receipts or lessons into a flat list for a list with pinned headers. A header entry goes
 * before each run of items whose begin time formats to the same "上课时间HH:mm" text. Both public
 * methods walk the input in order and parse each begin time as yyyyMMddHHmm. They format the
 * result and add a header only when its text differs from the last header added. A null input
 * gives an empty list.
 */
package com.fennonia.sugarcoach.common;

import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.entity.inside.PinnedEntrty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PinnedListBuilder {

    public List<IPinnedData> pinReceipts(List<SFReceipt> receipts) {
        List<IPinnedData> datas = new ArrayList<IPinnedData>();

        if (receipts != null) {

            PinnedEntrty pinnedEntry;

            // A formatted time always starts with the 上课时间 prefix, so it never matches this
            // starting text, and the first item always gets a header.
            pinnedEntry = createPinnedEntry("null");

            for (SFReceipt receipt : receipts) {

                Date beginTime = parseBeginTime(receipt.getLesson().getBeginTime());
                String pinnedText = formatBeginTime(beginTime);
                PinnedEntrty header = createPinnedEntry(pinnedText);
                // Only adjacent items are grouped. For example, two items at 09:00 and then one at
                // 14:00 give: header 上课时间09:00, item, item, header 上课时间14:00, item. A later 09:00
                // item would get a second 09:00 header, and adjacent items on different days at
                // the same time share one header.
                if (!pinnedEntry.pinned.equals(header.pinned)) {
                    datas.add(header);
                    pinnedEntry = header;
                }
                datas.add(receipt);

            }
        }

        return datas;
    }

    public List<IPinnedData> pinLessons(List<LessonEntity> lessons) {
        List<IPinnedData> datas = new ArrayList<IPinnedData>();

        if (lessons != null) {

            PinnedEntrty pinnedEntry;

            pinnedEntry = createPinnedEntry("null");

            for (LessonEntity lesson : lessons) {

                Date beginTime = parseBeginTime(lesson.getLesson().getBeginTime());
                String pinnedText = formatBeginTime(beginTime);
                PinnedEntrty header = createPinnedEntry(pinnedText);
                // This groups lessons the same way pinReceipts groups receipts, using each
                // lesson's begin time.
                if (!pinnedEntry.pinned.equals(header.pinned)) {
                    datas.add(header);
                    pinnedEntry = header;
                }
                datas.add(lesson);

            }

        }

        return datas;
    }

    private Date parseBeginTime(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        // The result starts as the current time, so an unparsable or null begin time shows as now
        // instead of failing the whole list.
        Date result = new Date();
        try {
            result = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure falls back to the current time
        }
        return result;
    }

    private String formatBeginTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("上课时间HH:mm");
        return format.format(date);
    }

    private PinnedEntrty createPinnedEntry(String text) {
        PinnedEntrty result = new PinnedEntrty();
        result.pinned = text;
        return result;
    }

}
