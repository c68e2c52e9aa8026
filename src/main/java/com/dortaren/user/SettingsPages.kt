/*
 * Settings and FAQ pages. SettingsPage gets an AccountViewModel and shows the FAQ entry, the
 * version name and a logout button that hands onLogout to vm.logout. FaqPage pairs the
 * faq_questions and faq_answers string arrays by index.
 */
package com.dortaren.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortaren.user.ui.me.AccountViewModel

/**
 * Used only as display text. The update check compares APP_VERSION_CODE in MainScaffold.kt, not
 * this name.
 */
private const val APP_VERSION_NAME = "1.0.85"

/** 设置: the FAQ row, the app version and logout. */
@Composable
fun SettingsPage(onBack: () -> Unit, onLogout: () -> Unit, onOpenFaq: () -> Unit) {
    val vm: AccountViewModel = hiltViewModel()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text("返回") }
        Text("常见问题", Modifier.fillMaxWidth().clickable(onClick = onOpenFaq).padding(vertical = 12.dp))
        Text("当前版本 $APP_VERSION_NAME")
        // onLogout is passed into logout as a callback, so navigating away is left to the view
        // model's call rather than done at tap time.
        Button(onClick = { vm.logout(onLogout) }) { Text("退出登录") }
    }
}

/** 常见问题: the questions and answers of the `faq_questions`/`faq_answers` arrays. */
@Composable
fun FaqPage(onBack: () -> Unit) {
    val questions = stringArrayResource(R.array.faq_questions)
    val answers = stringArrayResource(R.array.faq_answers)
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { TextButton(onClick = onBack) { Text("返回") } }
        if (questions.isEmpty()) item { Text("暂无常见问题") }
        // The question array alone sets the row count. With 5 questions and 4 answers, the fifth
        // row shows an empty answer, and any surplus answers are never shown.
        items(questions.size) { i ->
            Column {
                Text(questions[i])
                Text(answers.getOrElse(i) { "" })
            }
        }
    }
}
