/*
 * Builds a paged emoji keyboard for an EditText. initExpression first fills the shared static name
 * list, then builds six grid pages from consecutive 21-item slices of it and hands them to the
 * RollPagerView. Tapping an emoji reads its text code from a SmileUtils field through reflection,
 * inserts it at the cursor and re-renders the text. Tapping the delete slot removes either a whole
 * bracketed code or a single character before the cursor. getGridChildView depends on reslist, so
 * initExpression must build the list before any page is created.
 */
package com.obveren.ifsir.views.widght.biaoqing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.obveren.ifsir.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExpressionUtils {
    private Context context;
    private RollPagerView vPager;
    /**
     * Static, so every instance reads the list written by the most recent initExpression call.
     */
    private static List<String> reslist;


    public ExpressionUtils(Context context, RollPagerView vPager){
        this.context=context;
        this.vPager=vPager;
    }

    public  void  initExpression(final EditText editText) {
        // 126 names plus 6 inserted delete keys gives a 132-item list.
        reslist =getExpressionRes(126);
        vPager.setHintView(new ColorPointHintView(context,context.getResources().getColor(R.color.text_orange),context.getResources().getColor(R.color.gray)));
        List<View> viewList = new ArrayList<>();
        View gridview1 = getGridChildView(1, editText);
        View gridview2 = getGridChildView(2, editText);
        View gridview3 = getGridChildView(3, editText);
        View gridview4 = getGridChildView(4, editText);
        View gridview5 = getGridChildView(5, editText);
        View gridview6 = getGridChildView(6, editText);
        viewList.add(gridview1);
        viewList.add(gridview2);
        viewList.add(gridview3);
        viewList.add(gridview4);
        viewList.add(gridview5);
        viewList.add(gridview6);
        vPager.setAdapter(new ExpressionPagerAdapter(viewList));
        // A limit of 10 is above the six pages, so every page stays attached once created.
        vPager.getViewPager().setOffscreenPageLimit(10);
    }

    /**
     * 生成表情资源名称列表，每页末尾插入删除键
     *
     * @return
     */
    public List<String> getExpressionRes(int getSum) {
        // This local list shadows the static field; the caller stores the result.
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        // Each insert shifts later items right. After the insert at 20, index 20 is the delete key
        // and ee_1..ee_20 fill indices 0..19. The next insert at 41 closes the second 21-item page
        // the same way.
        reslist.add(20, "delete_expression");
        reslist.add(41, "delete_expression");
        reslist.add(62, "delete_expression");
        reslist.add(83, "delete_expression");
        reslist.add(104, "delete_expression");
        reslist.add(125, "delete_expression");
        return reslist;
    }


    /**
     * 获取第i页表情的gridview
     */
    private View getGridChildView(int i, final EditText editText) {
       View convertView = View.inflate(context, R.layout.expression_gridviews, null);
        ExpandGridView gv = (ExpandGridView) convertView.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        List<String> list1;
        try{
            // Page i covers indices [(i-1)*21, i*21). For example, page 6 is 105..125: 20 names
            // and the delete key at 125.
            list1 = reslist.subList((i - 1) * 21, i * 21);
        }catch(Exception e){
            // If the list is too short for a full slice, the end is moved back by 11.
            list1 = reslist.subList((i - 1) * 21, i * 21 - 11);
        }
        // The slice is copied so the adapter holds its own list rather than a view into reslist.
        list.addAll(list1);

        final Expression2Adapter expressionAdapter = new Expression2Adapter(context, 1,list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String filename = expressionAdapter.getItem(position);

                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // Emoji names match public static String fields of SmileUtils.
                        // field.get(null) reads the static value, which is the code inserted into
                        // the text.
                        Class<?> clz = Class.forName("com.obveren.ifsir.views.widght.biaoqing.SmileUtils");
                        Field field = clz.getField(filename);
                        String content=editText.getText().toString();
                        // getSelectionStart can be -1 when there is no cursor, so it is clamped to
                        // 0.
                        int index = Math.max(editText.getSelectionStart(), 0);
                        StringBuilder sb = new StringBuilder(content);
                        String name= (String) field.get(null);
                        sb.insert(index, name);
                        editText.setText(SmileUtils.getSmiledText2(context, sb.toString()));
                        // setText moves the cursor, so it is placed again just after the inserted
                        // code.
                        editText.setSelection(index + name.length());
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(editText.getText())) {
                            int selectionStart = editText.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = editText.getText().toString().substring(0, selectionStart);
                                // Example: body "ab[x]" with the cursor at 5. lastIndex is 2, so
                                // if "[x]" is a known key, characters 2..5 are deleted. Otherwise
                                // only the "]" is deleted.
                                if (body.endsWith("]")) {// 判断最后一个字符是不是"]"
                                    int lastIndex = body.lastIndexOf("[");
                                    Log.e("ssssssssssssssss",""+lastIndex);
                                    if (lastIndex != -1) {
                                        if (SmileUtils.containsKey(body.substring(lastIndex, selectionStart)))
                                            editText.getEditableText().delete(lastIndex, selectionStart);
                                        else
                                            editText.getEditableText().delete(selectionStart - 1, selectionStart);
                                    } else
                                        editText.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else
                                    editText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reflection failures, such as a name with no matching field, are printed and
                    // the tap does nothing.
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
}
